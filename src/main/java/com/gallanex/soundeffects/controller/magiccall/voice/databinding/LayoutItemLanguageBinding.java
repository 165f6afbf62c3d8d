/*
 * Declares the typed fields for the five views of layout_item_language and the static factories
 * that inflate or bind that layout. Each factory forwards to ViewDataBinding with
 * R.layout.layout_item_language, and the shorter overloads add
 * DataBindingUtil.getDefaultComponent(). LayoutItemLanguageBindingImpl maps the views and passes
 * them, already cast, to the protected constructor.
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
 * Binding for layout_item_language: one row of the text-to-audio language list.
 */
public abstract class LayoutItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imvLanguage;

  @NonNull
  public final AppCompatImageView imvSelected;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvLvLanguage;

  /**
   * Parameters are taken in field order, which is not the slot order of the id table, so the Impl
   * supplies slots 0, 1, 3, 4, 2. The fields are final and set only here.
   */
  protected LayoutItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, AppCompatImageView imvLanguage, AppCompatImageView imvSelected,
      View line, AppCompatTextView tvLvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imvLanguage = imvLanguage;
    this.imvSelected = imvSelected;
    this.line = line;
    this.tvLvLanguage = tvLvLanguage;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, only if attachToRoot is true, adds its root view to root.
    return ViewDataBinding.<LayoutItemLanguageBinding>inflateInternal(inflater, R.layout.layout_item_language, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the returned root detached.
    return ViewDataBinding.<LayoutItemLanguageBinding>inflateInternal(inflater, R.layout.layout_item_language, null, false, component);
  }

  public static LayoutItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the runtime's bind for this layout id is cast to this type.
    return (LayoutItemLanguageBinding)bind(component, view, R.layout.layout_item_language);
  }
}
