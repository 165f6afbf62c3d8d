/*
 * Holds the typed views of the items_category_sound_prank layout: a ConstraintLayout, an
 * AppCompatImageView and a TextView. It declares no model variable. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.items_category_sound_prank. The bind
 * overloads cast the binding the library returns for an existing view. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ItemsCategorySoundPrankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imvCategory;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the three views in the order given. A subclass has to pass them as clItem, imvCategory,
   * then tvName.
   */
  protected ItemsCategorySoundPrankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItem, AppCompatImageView imvCategory,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imvCategory = imvCategory;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemsCategorySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsCategorySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated view, so a null root is only usable with
    // false.
    return ViewDataBinding.<ItemsCategorySoundPrankBinding>inflateInternal(inflater, R.layout.items_category_sound_prank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsCategorySoundPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsCategorySoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and sets its layout
    // params.
    return ViewDataBinding.<ItemsCategorySoundPrankBinding>inflateInternal(inflater, R.layout.items_category_sound_prank, null, false, component);
  }

  public static ItemsCategorySoundPrankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsCategorySoundPrankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view was inflated from items_category_sound_prank.
    return (ItemsCategorySoundPrankBinding)bind(component, view, R.layout.items_category_sound_prank);
  }
}
