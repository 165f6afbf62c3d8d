/*
 * Declares the typed fields for layout_item_option (an icon, the LinearLayoutCompat root and a
 * title) and the static factories that inflate or bind it. Every factory ends in a ViewDataBinding
 * call carrying R.layout.layout_item_option, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). LayoutItemOptionBindingImpl casts the mapped views and
 * passes them to the protected constructor.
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
 * Binding for layout_item_option, the row that OptionView inflates into itself.
 */
public abstract class LayoutItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The root comes second, between the icon and the title, so callers must not assume slot order.
   * Each view is set once into a final field.
   */
  protected LayoutItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvIcon, LinearLayoutCompat llItem, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against root and attaches only when attachToRoot is true.
    return ViewDataBinding.<LayoutItemOptionBinding>inflateInternal(inflater, R.layout.layout_item_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root.
    return ViewDataBinding.<LayoutItemOptionBinding>inflateInternal(inflater, R.layout.layout_item_option, null, false, component);
  }

  public static LayoutItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's binding for view and this layout id, cast to this type.
    return (LayoutItemOptionBinding)bind(component, view, R.layout.layout_item_option);
  }
}
