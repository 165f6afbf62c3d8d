/*
 * Declares the data-binding type for the confirm-back dialog layout, holding its icon, title,
 * cancel and set views plus the llDialog container. Its static inflate and bind overloads all
 * funnel into the ViewDataBinding helpers with R.layout.layout_confirm_back_dialog, and the
 * library picks the concrete subclass from that layout id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The view fields are final and assigned
 * once in the constructor, so a binding always refers to the views it was built from.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class LayoutConfirmBackDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called by the concrete subclass with the views already located; _localFieldCount is the number
   * of observable fields the binding tracks and is passed straight to the superclass.
   */
  protected LayoutConfirmBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvIcon, LinearLayoutCompat llDialog, TextView tvCancel, TextView tvSet,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutConfirmBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmBackDialogBinding>inflateInternal(inflater, R.layout.layout_confirm_back_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmBackDialogBinding>inflateInternal(inflater, R.layout.layout_confirm_back_dialog, null, false, component);
  }

  public static LayoutConfirmBackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmBackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing tree under view instead of inflating a new one; the cast relies on this
    // layout id resolving to a subclass of this type.
    return (LayoutConfirmBackDialogBinding)bind(component, view, R.layout.layout_confirm_back_dialog);
  }
}
