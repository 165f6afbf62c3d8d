/*
 * Abstract data binding for dialog_choose_time, exposing the root LinearLayoutCompat llBg and the
 * rcvTime RecyclerView. Every inflate and bind overload goes through ViewDataBinding with the
 * dialog_choose_time layout ID. Because this class is abstract, the object returned is always a
 * concrete subclass. The non-deprecated forms only add DataBindingUtil's default component and
 * delegate to the deprecated ones.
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
 * Binding for dialog_choose_time: the rcvTime list inside the llBg root, whose tap closes the
 * dialog.
 */
public abstract class DialogChooseTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final RecyclerView rcvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogChooseTimeBindingImpl passes 0.
   */
  protected DialogChooseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llBg, RecyclerView rcvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.rcvTime = rcvTime;
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set application-wide, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root, but the
    // binding still wraps the layout's own top view.
    return ViewDataBinding.<DialogChooseTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return ViewDataBinding.<DialogChooseTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_time, null, false, component);
  }

  public static DialogChooseTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells data binding which binding to build. The cast assumes view really comes
    // from dialog_choose_time.
    return (DialogChooseTimeBinding)bind(component, view, R.layout.dialog_choose_time);
  }
}
