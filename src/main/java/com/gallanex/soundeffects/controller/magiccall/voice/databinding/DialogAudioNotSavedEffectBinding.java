/*
 * Declares the data-binding type for the dialog_audio_not_saved_effect layout, exposing its cancel
 * and save text views as final fields filled by a subclass constructor. Each static inflate or
 * bind method either adds DataBindingUtil's default component or takes one explicitly. It then
 * calls ViewDataBinding's inflateInternal or bind helper with this layout's ID, and that helper
 * builds the concrete binding.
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

public abstract class DialogAudioNotSavedEffectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Protected so only a subclass builds it. _localFieldCount is forwarded so ViewDataBinding can
   * size its tracking of observed fields.
   */
  protected DialogAudioNotSavedEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogAudioNotSavedEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; it is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return DialogAudioNotSavedEffectBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static DialogAudioNotSavedEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID, not the type argument, decides which concrete binding inflateInternal
    // returns.
    return ViewDataBinding.<DialogAudioNotSavedEffectBinding>inflateInternal(inflater, R.layout.dialog_audio_not_saved_effect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioNotSavedEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, leaving the inflated view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return DialogAudioNotSavedEffectBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static DialogAudioNotSavedEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so no container is involved.
    return ViewDataBinding.<DialogAudioNotSavedEffectBinding>inflateInternal(inflater, R.layout.dialog_audio_not_saved_effect, null, false, component);
  }

  @NonNull
  public static DialogAudioNotSavedEffectBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, with no separate component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component.
   *
   * @return DialogAudioNotSavedEffectBinding bound to view.
   */
  @Deprecated
  @NonNull
  public static DialogAudioNotSavedEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the shared helper to this binding type.
    return (DialogAudioNotSavedEffectBinding)bind(component, view, R.layout.dialog_audio_not_saved_effect);
  }
}
