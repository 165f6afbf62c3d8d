/*
 * Declares the typed view fields of an item_audio_studio row and the ways to obtain a binding for
 * it. Callers either inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * existing view through bind. Both paths hand over the layout id, and the subclass then supplies
 * the views to the protected constructor. The overloads without a component argument delegate to
 * the deprecated ones using DataBindingUtil.getDefaultComponent().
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
 * Binding for item_audio_studio: one saved audio row with its icon, name, detail and more button.
 */
public abstract class ItemAudioStudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvAvt;

  @NonNull
  public final AppCompatImageView imvMore;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stores views the subclass has already looked up. Its parameter order (imvAvt, imvMore, llItem,
   * tvDetail, tvName) differs from the slot order the subclass uses.
   */
  protected ItemAudioStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvAvt, AppCompatImageView imvMore, LinearLayoutCompat llItem,
      AppCompatTextView tvDetail, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvt = imvAvt;
    this.imvMore = imvMore;
    this.llItem = llItem;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAudioStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root; false still lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding implementation is built for the inflated view.
    return ViewDataBinding.<ItemAudioStudioBinding>inflateInternal(inflater, R.layout.item_audio_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<ItemAudioStudioBinding>inflateInternal(inflater, R.layout.item_audio_studio, null, false, component);
  }

  public static ItemAudioStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_audio_studio.
    return (ItemAudioStudioBinding)bind(component, view, R.layout.item_audio_studio);
  }
}
