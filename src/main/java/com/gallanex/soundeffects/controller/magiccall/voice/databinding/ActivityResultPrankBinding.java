/*
 * Holds typed references to the views of the activity_result_prank layout, with static factories
 * that inflate that layout or attach to a root that already exists. Every inflate and bind
 * overload ends in the data binding library with R.layout.activity_result_prank. The library
 * produces the concrete subclass and passes it the views it found, which reach this class through
 * the protected constructor, where the final fields are set once. No layout variable is declared,
 * so this binding only exposes views.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ActivityResultPrankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvSound;

  @NonNull
  public final RelativeLayout rlNative;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives the views found in the inflated hierarchy in this fixed order. _localFieldCount is
   * the number of observables the base class watches, and the subclass passes 0.
   */
  protected ActivityResultPrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, FrameLayout frNativeAds, AppCompatImageView imvBack,
      ProgressBar progressBar, RecyclerView rcvSound, RelativeLayout rlNative, View shimmer,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.progressBar = progressBar;
    this.rcvSound = rcvSound;
    this.rlNative = rlNative;
    this.shimmer = shimmer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityResultPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResultPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_result_prank against root. When attachToRoot is false, root only
    // provides layout params.
    return ViewDataBinding.<ActivityResultPrankBinding>inflateInternal(inflater, R.layout.activity_result_prank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultPrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResultPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, without parent layout
    // params.
    return ViewDataBinding.<ActivityResultPrankBinding>inflateInternal(inflater, R.layout.activity_result_prank, null, false, component);
  }

  public static ActivityResultPrankBinding bind(@NonNull View view) {
    // Fills in the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityResultPrankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_result_prank layout; the base bind
    // resolves the binding for that layout id, and it is cast here.
    return (ActivityResultPrankBinding)bind(component, view, R.layout.activity_result_prank);
  }
}
