/*
 * Binds the audio list item layout, exposing an image, a LinearLayoutCompat container and two text
 * views through final fields set in the constructor. Instances come from the static inflate
 * methods for a new row or from the bind methods for an existing view. Each passes the item_audio
 * layout id to ViewDataBinding and casts the result; the overloads without a component use
 * DataBindingUtil's default.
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

public abstract class ItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvAvt;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Subclasses must pass views in this parameter order; tvDetail comes before tvName, so swapping
   * them would put each text on the wrong view.
   */
  protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvAvt, LinearLayoutCompat llItem, AppCompatTextView tvDetail,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvt = imvAvt;
    this.llItem = llItem;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the row's root layout parameters are not
    // resolved.
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, null, false, component);
  }

  /**
   * Wraps a row view inflated elsewhere from item_audio.
   */
  public static ItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioBinding)bind(component, view, R.layout.item_audio);
  }
}
