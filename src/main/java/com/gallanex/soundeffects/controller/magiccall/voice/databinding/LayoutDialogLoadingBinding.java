/*
 * Declares the data-binding type for the loading dialog layout, whose only exposed view is a
 * LottieAnimationView. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_dialog_loading. They use
 * DataBindingUtil.getDefaultComponent() unless a component is passed to the deprecated forms.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class LayoutDialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imvLoading;

  protected LayoutDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    // The reference is final, so the binding keeps the same animation view for its whole lifetime.
    this.imvLoading = imvLoading;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogLoadingBinding>inflateInternal(inflater, R.layout.layout_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogLoadingBinding>inflateInternal(inflater, R.layout.layout_dialog_loading, null, false, component);
  }

  public static LayoutDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no new views: the existing tree under view is mapped, and the
    // cast relies on that layout id resolving to a subclass of this type.
    return (LayoutDialogLoadingBinding)bind(component, view, R.layout.layout_dialog_loading);
  }
}
