/*
 * Provides typed fields for the permission screen's views and static ways to inflate or bind
 * activity_permission. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * and call the deprecated ones. Those reach ViewDataBinding.inflateInternal or the static bind
 * with the layout id. Fields are final and set once by the protected constructor, which the
 * concrete subclass calls with views found by id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.PermissionView;

/**
 * Binding for activity_permission: the three PermissionView rows, the continue button and the
 * native ad frames.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final PermissionView pCamera;

  @NonNull
  public final PermissionView permissionRecord;

  @NonNull
  public final PermissionView permissionStorage;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Seven views in alphabetical field order, frNativeAds first and tvTitle last; the caller must
   * supply them in exactly this order.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNativeAds, PermissionView pCamera, PermissionView permissionRecord,
      PermissionView permissionStorage, RelativeLayout rlNative, AppCompatTextView tvGo,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNativeAds = frNativeAds;
    this.pCamera = pCamera;
    this.permissionRecord = permissionRecord;
    this.permissionStorage = permissionStorage;
    this.rlNative = rlNative;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root and still returns this binding, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, so the caller places it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so a view not inflated from activity_permission does
    // not match this cast.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
