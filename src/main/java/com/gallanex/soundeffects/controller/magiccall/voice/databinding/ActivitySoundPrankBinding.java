/*
 * Gives the sound-prank screen typed access to its back button, its RecyclerView and the banner
 * frame, so the activity can attach an adapter and an ad without findViewById. inflate builds
 * activity_sound_prank and bind wraps a view already built from it. In both cases ViewDataBinding
 * constructs the concrete subclass, which passes the views to the protected constructor.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for activity_sound_prank: the back button, the category list and the banner frame.
 */
public abstract class ActivitySoundPrankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final RecyclerView rcvSound;

  /**
   * Assigns each view once. The fields are final, so a different view needs a new binding.
   */
  protected ActivitySoundPrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, AppCompatImageView imvBack, RecyclerView rcvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imvBack = imvBack;
    this.rcvSound = rcvSound;
  }

  /**
   * Uses the default component; passing attachToRoot true adds the inflated root to root.
   */
  @NonNull
  public static ActivitySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySoundPrankBinding>inflateInternal(inflater, R.layout.activity_sound_prank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySoundPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySoundPrankBinding>inflateInternal(inflater, R.layout.activity_sound_prank, null, false, component);
  }

  /**
   * Wraps an existing activity_sound_prank view using the default component.
   */
  public static ActivitySoundPrankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through as the first argument of ViewDataBinding.bind.
   */
  @Deprecated
  public static ActivitySoundPrankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySoundPrankBinding)bind(component, view, R.layout.activity_sound_prank);
  }
}
