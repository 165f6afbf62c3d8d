/*
 * Exposes the rename dialog's text input, delete icon, root container and two action labels as
 * typed fields. Instances are obtained by inflating R.layout.dialog_rename or by binding an
 * existing view. Every factory reaches a ViewDataBinding helper with that layout id, and the
 * overloads without a component use DataBindingUtil's default component.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogRenameBinding extends ViewDataBinding {
  /**
   * The binding attaches no listener and keeps no copy of the text, so the caller reads and writes
   * the entry directly on this view.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivDel;

  /**
   * The root container of the layout, which a subclass supplies from slot 0 of its mapped views.
   */
  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSet;

  /**
   * A subclass must pass the views in this parameter order; tvCancel and tvSet share a type, so
   * passing them in swapped order would still compile but give each label's view to the wrong
   * field.
   */
  protected DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText input, @NonNull ImageView ivDel, @NonNull LinearLayoutCompat llDialog,
      @NonNull TextView tvCancel, @NonNull TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.ivDel = ivDel;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach
    // itself.
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
  }

  public static DialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from dialog_rename.
    return (DialogRenameBinding)bind(component, view, R.layout.dialog_rename);
  }
}
