/*
 * Binds the ambient sound fragment layout, whose only exposed view is a RecyclerView held in a
 * final field set by the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_ambient_sound layout id. The bind overloads
 * use the same id for a view that already exists, so every path yields an instance of this type
 * for that layout.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class FragmentAmbientSoundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAmbient;

  protected FragmentAmbientSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvAmbient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAmbient = rcvAmbient;
  }

  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root with attachToRoot false gives the root view that parent's layout
    // parameters without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmbientSoundBinding>inflateInternal(inflater, R.layout.fragment_ambient_sound, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the root view are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAmbientSoundBinding>inflateInternal(inflater, R.layout.fragment_ambient_sound, null, false, component);
  }

  public static FragmentAmbientSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmbientSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmbientSoundBinding)bind(component, view, R.layout.fragment_ambient_sound);
  }
}
