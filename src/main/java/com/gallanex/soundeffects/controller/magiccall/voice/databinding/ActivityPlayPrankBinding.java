/*
 * Declares the typed handle for the prank playback layout: one public final reference per exposed
 * view, plus the binding of the included volume-control layout. Callers obtain instances through
 * the static inflate and bind methods. These methods name R.layout.activity_play_prank and let
 * ViewDataBinding create the binding, which fills these fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated forms.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.CustomScrollView;

public abstract class ActivityPlayPrankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvPreview;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout rPreview;

  @NonNull
  public final RecyclerView rcvSoundPrank;

  @NonNull
  public final RelativeLayout rlNative;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final Switch swFlash;

  @NonNull
  public final Switch swLoop;

  @NonNull
  public final Switch swRing;

  @NonNull
  public final AppCompatTextView tvActionTapAndHold;

  @NonNull
  public final AppCompatTextView tvPickTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CustomScrollView vScroll;

  /**
   * Holds the binding of an included layout, not a view. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final CustomViewControlVolumeBinding viewControlVolume;

  /**
   * The subclass passes views in exactly this parameter order. The three Switch and three
   * AppCompatTextView parameters share types, so a swapped argument would still compile and bind
   * the wrong view.
   */
  protected ActivityPlayPrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, FrameLayout frNativeAds, AppCompatImageView imvBack,
      AppCompatImageView imvPreview, LottieAnimationView lottieView, RelativeLayout rPreview,
      RecyclerView rcvSoundPrank, RelativeLayout rlNative, View shimmer, Switch swFlash,
      Switch swLoop, Switch swRing, AppCompatTextView tvActionTapAndHold,
      AppCompatTextView tvPickTime, AppCompatTextView tvTitle, CustomScrollView vScroll,
      CustomViewControlVolumeBinding viewControlVolume) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; it is
    // set before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.imvPreview = imvPreview;
    this.lottieView = lottieView;
    this.rPreview = rPreview;
    this.rcvSoundPrank = rcvSoundPrank;
    this.rlNative = rlNative;
    this.shimmer = shimmer;
    this.swFlash = swFlash;
    this.swLoop = swLoop;
    this.swRing = swRing;
    this.tvActionTapAndHold = tvActionTapAndHold;
    this.tvPickTime = tvPickTime;
    this.tvTitle = tvTitle;
    this.vScroll = vScroll;
    this.viewControlVolume = viewControlVolume;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityPlayPrankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayPrankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPlayPrankBinding>inflateInternal(inflater, R.layout.activity_play_prank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActivityPlayPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayPrankBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Because the parent is null, layout parameters declared on the layout's root are not resolved
    // against any container.
    return ViewDataBinding.<ActivityPlayPrankBinding>inflateInternal(inflater, R.layout.activity_play_prank, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_play_prank instead of inflating a new
   * one.
   */
  public static ActivityPlayPrankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayPrankBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view really comes from activity_play_prank.
    return (ActivityPlayPrankBinding)bind(component, view, R.layout.activity_play_prank);
  }
}
