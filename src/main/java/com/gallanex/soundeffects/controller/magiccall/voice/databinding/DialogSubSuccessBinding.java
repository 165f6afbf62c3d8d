/*
 * Wraps the success dialog's single button, obtained either by inflating
 * R.layout.dialog_sub_success or by binding an existing view. All overloads reach ViewDataBinding
 * helpers, and those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogSubSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkay;

  /**
   * Stores the button that a subclass has already found; the field is final and set only here.
   */
  protected DialogSubSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
  }

  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded as given; with true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubSuccessBinding>inflateInternal(inflater, R.layout.dialog_sub_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached until the caller
    // adds it.
    return ViewDataBinding.<DialogSubSuccessBinding>inflateInternal(inflater, R.layout.dialog_sub_success, null, false, component);
  }

  public static DialogSubSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_sub_success.
    return (DialogSubSuccessBinding)bind(component, view, R.layout.dialog_sub_success);
  }
}
