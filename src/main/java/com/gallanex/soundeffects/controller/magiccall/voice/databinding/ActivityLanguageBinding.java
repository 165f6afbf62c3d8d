/*
 * Holds typed references to the views of the language screen and offers static inflate and bind
 * entry points. The three-argument and one-argument inflate fill in DataBindingUtil's default
 * component and defer to the deprecated overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.activity_language. ActivityLanguageBindingImpl supplies the six views to the
 * constructor, which stores them once.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for activity_language: the title bar with back and confirm buttons, the language list
 * and the native ad frames.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvSelected;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments arrive in alphabetical field order, not layout order; the subclass picks each one
   * from its slot, so frAds comes from slot 6.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds, AppCompatImageView imvBack, AppCompatImageView imvSelected,
      FrameLayout layoutNative, RecyclerView rcvLanguage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.imvBack = imvBack;
    this.imvSelected = imvSelected;
    this.layoutNative = layoutNative;
    this.rcvLanguage = rcvLanguage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; false still uses root for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the layout id to pick the binding class, so view must be the root inflated from
    // activity_language.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
