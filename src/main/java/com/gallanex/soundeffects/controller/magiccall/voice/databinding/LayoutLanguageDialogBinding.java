/*
 * Declares the typed fields for layout_language_dialog, which are the llDialog root and the
 * rcvLanguage list, and the static factories that inflate or bind that layout. Each factory
 * forwards to ViewDataBinding with R.layout.layout_language_dialog, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. The views arrive already cast
 * through the protected constructor and are fixed in final fields.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for layout_language_dialog: the rcvLanguage list inside the llDialog root, whose tap
 * closes the dialog.
 */
public abstract class LayoutLanguageDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final RecyclerView rcvLanguage;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. The two
   * views must be the mapped llDialog root and rcvLanguage list, in that order.
   */
  protected LayoutLanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llDialog, RecyclerView rcvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialog = llDialog;
    this.rcvLanguage = rcvLanguage;
  }

  @NonNull
  public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and attaches the root to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutLanguageDialogBinding>inflateInternal(inflater, R.layout.layout_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, with no parent.
    return ViewDataBinding.<LayoutLanguageDialogBinding>inflateInternal(inflater, R.layout.layout_language_dialog, null, false, component);
  }

  public static LayoutLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLanguageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for view and this layout id to this type.
    return (LayoutLanguageDialogBinding)bind(component, view, R.layout.layout_language_dialog);
  }
}
