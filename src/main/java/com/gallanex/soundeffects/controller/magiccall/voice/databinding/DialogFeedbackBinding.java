/*
 * Declares the binding type for dialog_feedback, with its three child views and the static entry
 * points that create it. Every inflate and bind overload ends in the data binding runtime with the
 * dialog_feedback layout id. From that id the runtime builds a concrete subclass, such as
 * DialogFeedbackBindingImpl, which fills these fields through the protected constructor. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for dialog_feedback: the feedback text box and the cancel and send buttons.
 */
public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtFeedback, TextView tvCancel, TextView tvSend) {
    // _localFieldCount is the number of observable fields the subclass will watch; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFeedback = edtFeedback;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the root view is created detached.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
  }

  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the runtime builds; the cast relies on that class
    // being a subclass of this type.
    return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
  }
}
