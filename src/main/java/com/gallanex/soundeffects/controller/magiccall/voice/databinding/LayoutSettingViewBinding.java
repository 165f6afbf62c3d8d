/*
 * Gives typed access to the setting row's root LinearLayoutCompat, its icon image view and its
 * title text view, and supplies static factories for the layout_setting_view layout. Inflating
 * creates the view tree and its binding in one step, while bind attaches a binding to a tree
 * already inflated from the layout. Overloads without a component argument pass DataBindingUtil's
 * default component to deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_setting_view, the icon and title row that SettingView inflates into itself.
 */
public abstract class LayoutSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvIcon;

  /**
   * This is the layout's root view, not a child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameters follow the field order of icon, root, title; the subclass reorders its slots to
   * fit.
   */
  protected LayoutSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvIcon, LinearLayoutCompat llItem, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, the parent only provides layout parameters and the caller adds the
   * view itself.
   */
  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingViewBinding>inflateInternal(inflater, R.layout.layout_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingViewBinding>inflateInternal(inflater, R.layout.layout_setting_view, null, false, component);
  }

  /**
   * The view must come from layout_setting_view; the result of ViewDataBinding.bind is cast to
   * this type.
   */
  public static LayoutSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSettingViewBinding)bind(component, view, R.layout.layout_setting_view);
  }
}
