/*
 * Holds the permission row's SwitchCompat and title text view as non-null fields. It provides
 * static factories that inflate layout_permission_view or wrap a view inflated from it. The two-
 * and three-argument inflate overloads and the one-argument bind pass DataBindingUtil's default
 * component to their deprecated counterparts, which call ViewDataBinding with this layout's id.
 * Callers then read or set the switch and title directly, since the layout declares no variables.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_permission_view, the titled switch that PermissionView inflates into itself.
 */
public abstract class LayoutPermissionViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order is switch, then title; the subclass must pass its slots in this order,
   * which differs from their order in the layout.
   */
  protected LayoutPermissionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchPermission, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPermission = switchPermission;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionViewBinding>inflateInternal(inflater, R.layout.layout_permission_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to anything.
   */
  @NonNull
  @Deprecated
  public static LayoutPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionViewBinding>inflateInternal(inflater, R.layout.layout_permission_view, null, false, component);
  }

  public static LayoutPermissionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this binding type.
   */
  @Deprecated
  public static LayoutPermissionViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPermissionViewBinding)bind(component, view, R.layout.layout_permission_view);
  }
}
