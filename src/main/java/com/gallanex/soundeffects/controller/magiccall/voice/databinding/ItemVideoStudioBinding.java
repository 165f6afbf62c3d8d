/*
 * Holds the typed views of the item_video_studio layout and a nullable VideoModel. The views are
 * three images, a RelativeLayout, a LinearLayout and two text views. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.item_video_studio. The bind overloads
 * cast the binding the library returns for an existing view. Overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent(). getModel reads the protected field,
 * and subclasses decide how setModel fills it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.VideoModel;

public abstract class ItemVideoStudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvt;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout llAv;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass's setModel stores a model. getModel returns this value unchanged.
   */
  @Bindable
  protected VideoModel mModel;

  /**
   * Each argument is assigned to the field of the same name. A subclass must therefore pass views
   * in this parameter order, whatever order its slot array uses.
   */
  protected ItemVideoStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvt, ImageView ivEffect, ImageView ivMenu, RelativeLayout llAv,
      LinearLayout llDetail, TextView tvDetail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvt = ivAvt;
    this.ivEffect = ivEffect;
    this.ivMenu = ivMenu;
    this.llAv = llAv;
    this.llDetail = llDetail;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable VideoModel model);

  @Nullable
  public VideoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemVideoStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemVideoStudioBinding>inflateInternal(inflater, R.layout.item_video_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemVideoStudioBinding>inflateInternal(inflater, R.layout.item_video_studio, null, false, component);
  }

  public static ItemVideoStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from item_video_studio.
    return (ItemVideoStudioBinding)bind(component, view, R.layout.item_video_studio);
  }
}
