/*
 * Binds the audio fragment layout and exposes its list as a CustomRecycleView in the final field
 * rcvAudio. The static inflate and bind overloads all pass the fragment_audio layout id to
 * ViewDataBinding, which returns the concrete binding cast to this type. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.CustomRecycleView;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView rcvAudio;

  /**
   * Called only from subclasses, with the view already located in the inflated tree.
   */
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView rcvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAudio = rcvAudio;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere; it binds against the fragment_audio id, so the view should
   * come from that layout.
   */
  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
