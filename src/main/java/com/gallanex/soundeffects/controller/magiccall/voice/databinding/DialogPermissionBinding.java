/*
 * Declares the binding type for dialog_permission, holding its seven child views, and the static
 * factories that create it. The inflate overloads inflate dialog_permission through the data
 * binding runtime, and the bind overloads wrap an existing view. In both cases the runtime picks
 * the concrete subclass for that layout id, such as DialogPermissionBindingImpl, which fills the
 * fields through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take it as a plain Object.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for dialog_permission: the close button, one button per permission, the hint text
 * and the native ad slot.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final AppCompatButton btnStorage;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final AppCompatTextView tvPer;

  /**
   * Parameters follow field-name order, not layout order. Three of them share the type
   * AppCompatButton, so passing those buttons in the wrong order still compiles and only mislabels
   * them.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCamera, AppCompatButton btnRecord, AppCompatButton btnStorage,
      FrameLayout frNativeAds, AppCompatImageView imvBack, RelativeLayout rlNative,
      AppCompatTextView tvPer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnRecord = btnRecord;
    this.btnStorage = btnStorage;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.rlNative = rlNative;
    this.tvPer = tvPer;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the view is returned without being added anywhere.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The dialog_permission layout id decides which binding class the runtime produces; the cast
    // relies on that class extending this one.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
