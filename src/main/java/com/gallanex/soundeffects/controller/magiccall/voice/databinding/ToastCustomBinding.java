/*
 * Declares the data-binding type for toast_custom and exposes its text view as tvToast, with
 * ToastCustomBindingImpl as the concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the toast_custom layout id. The overloads that
 * take no component pass DataBindingUtil's default component.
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
 * Binding for toast_custom: the message text of the custom toast.
 */
public abstract class ToastCustomBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view array that the subclass maps out of the layout.
   */
  @NonNull
  public final AppCompatTextView tvToast;

  protected ToastCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToast = tvToast;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, and the type argument
    // casts the result to this class.
    return ViewDataBinding.<ToastCustomBinding>inflateInternal(inflater, R.layout.toast_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ToastCustomBinding>inflateInternal(inflater, R.layout.toast_custom, null, false, component);
  }

  public static ToastCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id. The cast assumes the view was
    // inflated from toast_custom.
    return (ToastCustomBinding)bind(component, view, R.layout.toast_custom);
  }
}
