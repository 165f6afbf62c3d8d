/*
 * Declares the data-binding type for the file detail dialog, exposing a close icon, a detail
 * image, the llDialog container and four text views for create time, length, name and size. All
 * static inflate and bind overloads resolve to ViewDataBinding helpers keyed by
 * R.layout.layout_detail_dialog. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones accept an explicit component
 * that may be null. The library chooses which concrete class comes back from the layout id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class LayoutDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatImageView imvDetail;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Only subclasses call this, passing views in the parameter order shown; that order differs from
   * the id-to-slot numbering used by the subclass, so each argument must match its parameter name.
   */
  protected LayoutDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvClose, AppCompatImageView imvDetail, LinearLayoutCompat llDialog,
      AppCompatTextView tvCreateTime, AppCompatTextView tvLength, AppCompatTextView tvName,
      AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.imvDetail = imvDetail;
    this.llDialog = llDialog;
    this.tvCreateTime = tvCreateTime;
    this.tvLength = tvLength;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static LayoutDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, which must then be non-null; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutDetailDialogBinding>inflateInternal(inflater, R.layout.layout_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDetailDialogBinding>inflateInternal(inflater, R.layout.layout_detail_dialog, null, false, component);
  }

  public static LayoutDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDetailDialogBinding)bind(component, view, R.layout.layout_detail_dialog);
  }
}
