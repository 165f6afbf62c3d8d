/*
 * Declares the data-binding type for the custom_seekbar_edit layout. It exposes a revert image, an
 * edit SeekBar and title and value text views as final fields that a subclass constructor fills.
 * The static methods look up no views themselves. Overloads without a component fetch
 * DataBindingUtil's default component and forward to overloads that pass the layout ID to
 * ViewDataBinding's shared inflateInternal or bind helpers, which create the concrete instance.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class CustomSeekbarEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvRevert;

  @NonNull
  public final SeekBar seekbarEdit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Protected, so only a concrete subclass builds it. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected CustomSeekbarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvRevert, SeekBar seekbarEdit, AppCompatTextView tvTitle,
      AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvRevert = imvRevert;
    this.seekbarEdit = seekbarEdit;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static CustomSeekbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return CustomSeekbarEditBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static CustomSeekbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout ID decides which binding is
    // created.
    return ViewDataBinding.<CustomSeekbarEditBinding>inflateInternal(inflater, R.layout.custom_seekbar_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSeekbarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return CustomSeekbarEditBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static CustomSeekbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, the same as the two-argument overload with no
    // parent.
    return ViewDataBinding.<CustomSeekbarEditBinding>inflateInternal(inflater, R.layout.custom_seekbar_edit, null, false, component);
  }

  @NonNull
  public static CustomSeekbarEditBinding bind(@NonNull View view) {
    // Supplies the default component so callers can bind an already inflated view in one call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component.
   *
   * @return CustomSeekbarEditBinding bound to view.
   */
  @Deprecated
  @NonNull
  public static CustomSeekbarEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result is typed as ViewDataBinding, so it is narrowed here; the layout ID tells
    // the helper which binding to build.
    return (CustomSeekbarEditBinding)bind(component, view, R.layout.custom_seekbar_edit);
  }
}
