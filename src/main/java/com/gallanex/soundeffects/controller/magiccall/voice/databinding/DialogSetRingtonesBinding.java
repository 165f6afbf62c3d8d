/*
 * Gives typed access to three radio buttons and the cancel and set labels of the set-ringtones
 * dialog. A concrete subclass locates the views and passes them to the constructor. The static
 * factories inflate R.layout.dialog_set_ringtones or bind an existing view through ViewDataBinding
 * helpers, and the overloads without a component argument use DataBindingUtil's default component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogSetRingtonesBinding extends ViewDataBinding {
  /**
   * The binding keeps no selection state, so which option is checked has to be read from these
   * three buttons themselves.
   */
  @NonNull
  public final RadioButton rbAlarm;

  @NonNull
  public final RadioButton rbNotification;

  @NonNull
  public final RadioButton rbRingtones;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSet;

  /**
   * rbAlarm, rbNotification and rbRingtones share a type, so a subclass that passes them in the
   * wrong order still compiles but gives each field the wrong button.
   */
  protected DialogSetRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadioButton rbAlarm, @NonNull RadioButton rbNotification,
      @NonNull RadioButton rbRingtones, @NonNull TextView tvCancel, @NonNull TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAlarm = rbAlarm;
    this.rbNotification = rbNotification;
    this.rbRingtones = rbRingtones;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
  }

  @NonNull
  public static DialogSetRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetRingtonesBinding>inflateInternal(inflater, R.layout.dialog_set_ringtones, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent returns a detached tree that the caller attaches itself.
    return ViewDataBinding.<DialogSetRingtonesBinding>inflateInternal(inflater, R.layout.dialog_set_ringtones, null, false, component);
  }

  public static DialogSetRingtonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetRingtonesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_set_ringtones.
    return (DialogSetRingtonesBinding)bind(component, view, R.layout.dialog_set_ringtones);
  }
}
