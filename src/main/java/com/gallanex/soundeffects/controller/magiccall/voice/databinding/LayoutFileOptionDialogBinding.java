/*
 * Declares the data-binding type for the file options dialog. It holds six OptionView actions for
 * delete, detail, rename, ringtone, share and voice, an avatar image, name and detail text views,
 * and a spacer view. Creation goes through the static inflate or bind overloads, which pass
 * R.layout.layout_file_option_dialog to the ViewDataBinding helpers. The non-deprecated forms fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a
 * component. The concrete subclass locates the views and hands them to the protected constructor,
 * after which the final fields never change.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView;

public abstract class LayoutFileOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final OptionView btnDelete;

  @NonNull
  public final OptionView btnDetail;

  @NonNull
  public final OptionView btnRename;

  @NonNull
  public final OptionView btnRingtone;

  @NonNull
  public final OptionView btnShare;

  @NonNull
  public final OptionView btnVoice;

  @NonNull
  public final AppCompatImageView imvAvt;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewSpace;

  /**
   * Arguments are positional and several share a type, so two OptionView arguments passed in
   * swapped order would still compile yet attach the wrong button to a field; keep them aligned
   * with the parameter names.
   */
  protected LayoutFileOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionView btnDelete, OptionView btnDetail, OptionView btnRename, OptionView btnRingtone,
      OptionView btnShare, OptionView btnVoice, AppCompatImageView imvAvt,
      AppCompatTextView tvDetail, AppCompatTextView tvName, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDetail = btnDetail;
    this.btnRename = btnRename;
    this.btnRingtone = btnRingtone;
    this.btnShare = btnShare;
    this.btnVoice = btnVoice;
    this.imvAvt = imvAvt;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static LayoutFileOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFileOptionDialogBinding>inflateInternal(inflater, R.layout.layout_file_option_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and
    // carries no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFileOptionDialogBinding>inflateInternal(inflater, R.layout.layout_file_option_dialog, null, false, component);
  }

  public static LayoutFileOptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileOptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFileOptionDialogBinding)bind(component, view, R.layout.layout_file_option_dialog);
  }
}
