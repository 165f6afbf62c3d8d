/*
 * Gives the settings screen typed, final references to its back button, four setting rows and
 * banner frame, so the activity can wire clicks and ads without looking views up. Callers get an
 * instance through inflate, which builds the activity_setting layout, or through bind on a view
 * already built from it. Both paths go through ViewDataBinding, which picks the concrete subclass
 * and hands it the located views.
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

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.SettingView;

/**
 * Binding for activity_setting: the back button, the four SettingView rows and the banner frame.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final SettingView btnLanguage;

  @NonNull
  public final SettingView btnPolicy;

  @NonNull
  public final SettingView btnRate;

  @NonNull
  public final SettingView btnShare;

  @NonNull
  public final AppCompatImageView imvBack;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, SettingView btnLanguage, SettingView btnPolicy, SettingView btnRate,
      SettingView btnShare, AppCompatImageView imvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnLanguage = btnLanguage;
    this.btnPolicy = btnPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.imvBack = imvBack;
  }

  /**
   * Falls back to the default DataBindingComponent. With attachToRoot false, root only lends
   * layout parameters, and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_setting id fixes which layout is inflated and which binding class comes back.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Reuses an existing view tree instead of inflating one; the view is expected to come from
   * activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
