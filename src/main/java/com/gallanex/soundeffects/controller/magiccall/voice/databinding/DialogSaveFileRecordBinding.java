/*
 * Provides typed access to the four controls of the save-recording dialog: a text input, a delete
 * icon and two text labels. It is created by inflating R.layout.dialog_save_file_record or by
 * binding an already inflated view, and every path ends in a ViewDataBinding helper with that
 * layout id. Unlike the rename dialog binding, it exposes no field for the root container.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogSaveFileRecordBinding extends ViewDataBinding {
  /**
   * The binding holds no copy of the entered text, so callers read the current name straight from
   * this EditText.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSet;

  /**
   * The parameter order fixes which view lands in which field; tvCancel and tvSet share a type, so
   * passing them in the wrong order would compile and wire each to the other's field.
   */
  protected DialogSaveFileRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText input, @NonNull ImageView ivDel, @NonNull TextView tvCancel,
      @NonNull TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.ivDel = ivDel;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
  }

  @NonNull
  public static DialogSaveFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, and the default component fills the fourth
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveFileRecordBinding>inflateInternal(inflater, R.layout.dialog_save_file_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveFileRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<DialogSaveFileRecordBinding>inflateInternal(inflater, R.layout.dialog_save_file_record, null, false, component);
  }

  public static DialogSaveFileRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveFileRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_save_file_record.
    return (DialogSaveFileRecordBinding)bind(component, view, R.layout.dialog_save_file_record);
  }
}
