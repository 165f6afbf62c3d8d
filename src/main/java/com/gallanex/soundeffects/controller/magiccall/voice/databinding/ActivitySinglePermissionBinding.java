/*
 * Exposes only the back button of the single-permission screen as a typed field; the rest of
 * activity_single_permission stays reachable through the root view. Instances come from inflate,
 * which builds the layout, or from bind, which wraps an existing one. In both cases
 * ViewDataBinding supplies the concrete subclass that fills the field.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for activity_single_permission. Only the back button is bound.
 */
public abstract class ActivitySinglePermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvBack;

  /**
   * imvBack is fixed here for the binding's life; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivitySinglePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
  }

  /**
   * Uses the default component. root may be null, in which case no layout parameters are taken
   * from a parent.
   */
  @NonNull
  public static ActivitySinglePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySinglePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySinglePermissionBinding>inflateInternal(inflater, R.layout.activity_single_permission, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivitySinglePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySinglePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySinglePermissionBinding>inflateInternal(inflater, R.layout.activity_single_permission, null, false, component);
  }

  /**
   * For a view already inflated from activity_single_permission; the call is tied to that layout
   * id.
   */
  public static ActivitySinglePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySinglePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySinglePermissionBinding)bind(component, view, R.layout.activity_single_permission);
  }
}
