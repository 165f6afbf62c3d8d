/*
 * Gives typed access to the two text views of the ringtone permission dialog, created either by
 * inflating that layout or by binding a view that is already inflated. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.dialog_permission_ringtones. The
 * overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent(), so
 * callers normally use those shorter forms.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogPermissionRingtonesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvCancel;

  /**
   * Receives views that a concrete subclass has already located; both fields are final, so they
   * are set once here and keep pointing at the same views for the life of the binding.
   */
  protected DialogPermissionRingtonesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView tvAllow, @NonNull TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogPermissionRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged: with attachToRoot true the new tree is added
    // to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionRingtonesBinding>inflateInternal(inflater, R.layout.dialog_permission_ringtones, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<DialogPermissionRingtonesBinding>inflateInternal(inflater, R.layout.dialog_permission_ringtones, null, false, component);
  }

  public static DialogPermissionRingtonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionRingtonesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this view from the layout id; the
    // cast holds only when the view was inflated from dialog_permission_ringtones.
    return (DialogPermissionRingtonesBinding)bind(component, view, R.layout.dialog_permission_ringtones);
  }
}
