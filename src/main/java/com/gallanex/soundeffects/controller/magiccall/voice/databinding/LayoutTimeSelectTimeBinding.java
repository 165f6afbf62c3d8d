/*
 * Holds the four views of one time row: the root ConstraintLayout, the selected-check image, a
 * divider view and the time text. It supplies static factories for layout_time_select_time.
 * Callers get a binding either by inflating the layout, with or without a parent, or by binding a
 * view already inflated from it; either way the fields arrive filled and non-null. Overloads
 * without a component pass DataBindingUtil's default component on to deprecated overloads, which
 * call ViewDataBinding with the layout id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_time_select_time: one row of the time list with its check mark and divider.
 */
public abstract class LayoutTimeSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imvSelected;

  /**
   * Typed only as View, so only plain View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The parameter order is root, image, divider, text; the subclass reorders its slots to match.
   */
  protected LayoutTimeSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, AppCompatImageView imvSelected, View line, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imvSelected = imvSelected;
    this.line = line;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutTimeSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimeSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimeSelectTimeBinding>inflateInternal(inflater, R.layout.layout_time_select_time, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with a null parent, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static LayoutTimeSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimeSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimeSelectTimeBinding>inflateInternal(inflater, R.layout.layout_time_select_time, null, false, component);
  }

  public static LayoutTimeSelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id; the view must come
   * from that layout.
   */
  @Deprecated
  public static LayoutTimeSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTimeSelectTimeBinding)bind(component, view, R.layout.layout_time_select_time);
  }
}
