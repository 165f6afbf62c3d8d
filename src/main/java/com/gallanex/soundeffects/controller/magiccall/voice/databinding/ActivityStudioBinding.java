/*
 * Gives the studio screen typed references to its back and sort buttons, two tab labels, a
 * ViewPager2 and the banner frame, so the activity can link tabs to pages without findViewById.
 * inflate builds activity_studio and bind wraps a view already built from it. In both cases
 * ViewDataBinding creates the concrete subclass, which passes the views to the protected
 * constructor.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for activity_studio: the title bar with back and sort buttons, the audio and video tabs,
 * their pager and the banner frame.
 */
public abstract class ActivityStudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvSort;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * imvBack and imvSort share a type, as do tvAudio and tvVideo, so a swap in the argument order
   * would still compile. The subclass must pass them in declared order.
   */
  protected ActivityStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, AppCompatImageView imvBack, AppCompatImageView imvSort,
      AppCompatTextView tvAudio, AppCompatTextView tvVideo, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imvBack = imvBack;
    this.imvSort = imvSort;
    this.tvAudio = tvAudio;
    this.tvVideo = tvVideo;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component; root supplies layout parameters whether or not the result is
   * attached.
   */
  @NonNull
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudioBinding>inflateInternal(inflater, R.layout.activity_studio, root, attachToRoot, component);
  }

  /**
   * No parent, no attachment, default component.
   */
  @NonNull
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudioBinding>inflateInternal(inflater, R.layout.activity_studio, null, false, component);
  }

  /**
   * Wraps an existing activity_studio view instead of inflating a new one.
   */
  public static ActivityStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed straight to ViewDataBinding.bind along with the layout id.
   */
  @Deprecated
  public static ActivityStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudioBinding)bind(component, view, R.layout.activity_studio);
  }
}
