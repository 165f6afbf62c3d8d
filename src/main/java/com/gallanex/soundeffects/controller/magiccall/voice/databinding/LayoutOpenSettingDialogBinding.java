/*
 * Exposes the two text views of the open-settings dialog layout, the cancel view and the go view,
 * as non-null fields, and supplies the usual ways to obtain them. The inflate overloads differ
 * only in whether a parent and attach flag are given and whether a DataBindingComponent is passed.
 * The bind overloads wrap a view that was inflated from layout_open_setting_dialog by other means.
 * Each overload without a component fills in DataBindingUtil's default.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_open_setting_dialog: the close and open-settings buttons.
 */
public abstract class LayoutOpenSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvGo;

  /**
   * The subclass constructor supplies both views from its mapped slots; the fields never change
   * afterwards.
   */
  protected LayoutOpenSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  /**
   * With attachToRoot true, the root is added to the given parent; with false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutOpenSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOpenSettingDialogBinding>inflateInternal(inflater, R.layout.layout_open_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOpenSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOpenSettingDialogBinding>inflateInternal(inflater, R.layout.layout_open_setting_dialog, null, false, component);
  }

  /**
   * This is only valid for a view inflated from this layout; the result is cast to this type.
   */
  public static LayoutOpenSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpenSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOpenSettingDialogBinding)bind(component, view, R.layout.layout_open_setting_dialog);
  }
}
