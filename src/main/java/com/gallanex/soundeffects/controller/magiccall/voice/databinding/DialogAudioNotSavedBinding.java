/*
 * Declares the data-binding type for the dialog_audio_not_saved layout, whose three text views
 * (cancel, content and exit) are final fields set by a subclass constructor. Inflation and binding
 * are delegated to ViewDataBinding's inflateInternal and bind helpers with this layout's ID. The
 * overloads without a component first fetch DataBindingUtil's default component, and the
 * deprecated ones accept it explicitly.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogAudioNotSavedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  /**
   * Protected; a concrete subclass passes the resolved text views and the observed-field count
   * that ViewDataBinding sizes its tracking by.
   */
  protected DialogAudioNotSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
  }

  @NonNull
  public static DialogAudioNotSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return DialogAudioNotSavedBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static DialogAudioNotSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here selects the concrete binding that is created; the generic argument
    // only types the return value.
    return ViewDataBinding.<DialogAudioNotSavedBinding>inflateInternal(inflater, R.layout.dialog_audio_not_saved, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioNotSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog view comes back unattached and without parent-derived
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return DialogAudioNotSavedBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static DialogAudioNotSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the parentless overload above.
    return ViewDataBinding.<DialogAudioNotSavedBinding>inflateInternal(inflater, R.layout.dialog_audio_not_saved, null, false, component);
  }

  @NonNull
  public static DialogAudioNotSavedBinding bind(@NonNull View view) {
    // For a view that is already inflated, this binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component.
   *
   * @return DialogAudioNotSavedBinding bound to view.
   */
  @Deprecated
  @NonNull
  public static DialogAudioNotSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this layout's binding type.
    return (DialogAudioNotSavedBinding)bind(component, view, R.layout.dialog_audio_not_saved);
  }
}
