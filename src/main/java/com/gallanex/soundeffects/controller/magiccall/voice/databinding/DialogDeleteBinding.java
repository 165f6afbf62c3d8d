/*
 * Abstract data binding for dialog_delete. It exposes the llDialog root and its header image,
 * title, quote, cancel and delete views as final fields set once by the constructor. Every inflate
 * and bind overload resolves through ViewDataBinding with the dialog_delete layout ID and returns
 * a concrete subclass. The non-deprecated forms fill in DataBindingUtil's default component.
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

/**
 * Binding for dialog_delete: the header image, title, quote and the cancel and delete buttons
 * inside the llDialog root.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvHeader;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow field order, not layout order, so a subclass must map its slots to match.
   * DialogDeleteBindingImpl passes llDialog from slot 0 second and tvTitle from slot 2 last.
   */
  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvHeader, LinearLayoutCompat llDialog, AppCompatTextView tvCancel,
      AppCompatTextView tvDelete, AppCompatTextView tvQuote, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvHeader = imvHeader;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns the application-wide component, or null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root, but the returned binding still refers to
    // the layout's own root, llDialog.
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }

  public static DialogDeleteBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding to construct. The cast assumes view was inflated from
    // dialog_delete.
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }
}
