/*
 * Binds the studio video fragment layout and exposes its list view as rcvVideo. Every path,
 * whether it inflates a fresh tree or wraps an existing view, hands the fragment_studio_video
 * layout id to ViewDataBinding and returns the result as this type. The non-deprecated overloads
 * supply DataBindingUtil's default component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.CustomRecycleView;

public abstract class FragmentStudioVideoBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView rcvVideo;

  /**
   * The view arrives already found by the subclass; storing it in a final field means it cannot be
   * swapped after construction.
   */
  protected FragmentStudioVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView rcvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvVideo = rcvVideo;
  }

  @NonNull
  public static FragmentStudioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; when it is true, the inflated tree is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioVideoBinding>inflateInternal(inflater, R.layout.fragment_studio_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudioVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioVideoBinding>inflateInternal(inflater, R.layout.fragment_studio_video, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_studio_video; the default component is
   * filled in before the deprecated overload is called.
   */
  public static FragmentStudioVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudioVideoBinding)bind(component, view, R.layout.fragment_studio_video);
  }
}
