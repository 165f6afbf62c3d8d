/*
 * Gives typed access to the home screen's views, plus static factories that inflate or bind
 * activity_main. The inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones call
 * ViewDataBinding.inflateInternal directly with the layout id. bind goes through the static
 * ViewDataBinding.bind, which picks the binding class for the layout through the merged mapper.
 * The nine views are handed to the protected constructor once and held in final fields.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.MainButtonView;

/**
 * Binding for activity_main: the settings button, the five MainButtonView entries of the home
 * screen and the ad frames.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final MainButtonView btnCollection;

  @NonNull
  public final MainButtonView btnLibrary;

  @NonNull
  public final MainButtonView btnRecord;

  @NonNull
  public final MainButtonView btnSoundPrank;

  @NonNull
  public final MainButtonView btnTextToAudio;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvSetting;

  @NonNull
  public final RelativeLayout rlNative;

  /**
   * Nine views in alphabetical order of field name; ActivityMainBindingImpl supplies them from
   * array slots, such as btnRecord from slot 2 and banner from slot 9.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, MainButtonView btnCollection, MainButtonView btnLibrary,
      MainButtonView btnRecord, MainButtonView btnSoundPrank, MainButtonView btnTextToAudio,
      FrameLayout frNativeAds, AppCompatImageView imvSetting, RelativeLayout rlNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnCollection = btnCollection;
    this.btnLibrary = btnLibrary;
    this.btnRecord = btnRecord;
    this.btnSoundPrank = btnSoundPrank;
    this.btnTextToAudio = btnTextToAudio;
    this.frNativeAds = frNativeAds;
    this.imvSetting = imvSetting;
    this.rlNative = rlNative;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given; with attachToRoot true the returned binding's root is
    // already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's XML layout params are not applied
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from activity_main for the cast to match the class returned for
    // that id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
