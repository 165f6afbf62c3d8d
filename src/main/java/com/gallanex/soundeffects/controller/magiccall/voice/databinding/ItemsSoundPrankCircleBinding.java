/*
 * Holds the two typed views of the items_sound_prank_circle layout, an AppCompatImageView and a
 * LinearLayoutCompat, and declares no model variable. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.items_sound_prank_circle. The bind overloads cast
 * the binding the library returns for a view that is already inflated. Each overload without a
 * component falls back to DataBindingUtil.getDefaultComponent().
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ItemsSoundPrankCircleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvCategory;

  @NonNull
  public final LinearLayoutCompat llItem;

  /**
   * Assigns the views in parameter order, so a subclass must pass imvCategory before llItem.
   */
  protected ItemsSoundPrankCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvCategory, LinearLayoutCompat llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCategory = imvCategory;
    this.llItem = llItem;
  }

  @NonNull
  public static ItemsSoundPrankCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsSoundPrankCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so a null root only works with false.
    return ViewDataBinding.<ItemsSoundPrankCircleBinding>inflateInternal(inflater, R.layout.items_sound_prank_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsSoundPrankCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsSoundPrankCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached and without parent layout params.
    return ViewDataBinding.<ItemsSoundPrankCircleBinding>inflateInternal(inflater, R.layout.items_sound_prank_circle, null, false, component);
  }

  public static ItemsSoundPrankCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsSoundPrankCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from items_sound_prank_circle.
    return (ItemsSoundPrankCircleBinding)bind(component, view, R.layout.items_sound_prank_circle);
  }
}
