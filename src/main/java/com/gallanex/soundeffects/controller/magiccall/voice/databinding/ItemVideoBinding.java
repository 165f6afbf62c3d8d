/*
 * Holds the typed views of the item_video layout, which are an avatar image and two text views,
 * together with a nullable VideoModel. It also provides the static ways to get an instance. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_video. The bind
 * overloads cast the binding the library returns for a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses decide what
 * setModel does, and getModel only reads the protected field.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.VideoModel;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvt;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Starts as null. getModel returns whatever the subclass's setModel last stored here.
   */
  @Bindable
  protected VideoModel mModel;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvt, TextView tvDuration, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvt = ivAvt;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable VideoModel model);

  @Nullable
  public VideoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds the view itself, while root can still supply layout
    // params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from item_video.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
