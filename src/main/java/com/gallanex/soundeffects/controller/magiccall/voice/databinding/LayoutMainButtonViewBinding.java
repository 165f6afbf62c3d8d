/*
 * Gives typed access to the button layout's root ConstraintLayout and its title text view. It also
 * offers static factories that either inflate layout_main_button_view or attach to a view already
 * inflated from it. Every factory without a component argument forwards to the deprecated overload
 * with DataBindingUtil's default component. Those overloads then call into ViewDataBinding, which
 * returns the binding for that layout id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_main_button_view, the button that MainButtonView inflates into itself.
 */
public abstract class LayoutMainButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass can call this. It passes the views it has already located in the inflated
   * tree, and the final fields hold them for the binding's lifetime.
   */
  protected LayoutMainButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMainButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainButtonViewBinding>inflateInternal(inflater, R.layout.layout_main_button_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself;
   * without a parent, the root's XML layout parameters are not turned into LayoutParams.
   */
  @NonNull
  public static LayoutMainButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainButtonViewBinding>inflateInternal(inflater, R.layout.layout_main_button_view, null, false, component);
  }

  /**
   * Use this for a view inflated from layout_main_button_view elsewhere; the cast assumes the
   * binding returned for that layout id is of this type.
   */
  public static LayoutMainButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMainButtonViewBinding)bind(component, view, R.layout.layout_main_button_view);
  }
}
