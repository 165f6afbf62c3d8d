/*
 * Binds the ad list item layout, exposing a ConstraintLayout container and a FrameLayout through
 * final fields. ItemAdsListSoundBindingImpl fills these from the mapped view array. Callers reach
 * it through the static inflate or bind methods, which pass the item_ads_list_sound layout id to
 * ViewDataBinding. An included loading layout is bound in the subclass but has no field here.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ItemAdsListSoundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNative;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Order matters: subclasses pass the container first and the frame second, matching binding
   * slots 0 and 1.
   */
  protected ItemAdsListSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNative, FrameLayout frAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNative = clNative;
    this.frAds = frAds;
  }

  @NonNull
  public static ItemAdsListSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdsListSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdsListSoundBinding>inflateInternal(inflater, R.layout.item_ads_list_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdsListSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdsListSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdsListSoundBinding>inflateInternal(inflater, R.layout.item_ads_list_sound, null, false, component);
  }

  /**
   * Wraps an existing row view using the default component.
   */
  public static ItemAdsListSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdsListSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdsListSoundBinding)bind(component, view, R.layout.item_ads_list_sound);
  }
}
