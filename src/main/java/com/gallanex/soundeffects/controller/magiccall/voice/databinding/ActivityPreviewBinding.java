/*
 * Declares the typed handle for the preview screen layout, with one public final field per exposed
 * view. These include an ExoPlayer PlayerView, a Lottie animation view and a SeekBar. The
 * protected constructor stores the views that the subclass has located. Callers get an instance
 * from the static inflate or bind methods, which name R.layout.activity_preview and let
 * ViewDataBinding create the binding. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvNext;

  @NonNull
  public final AppCompatImageView imvPlay;

  @NonNull
  public final AppCompatImageView imvPou;

  /**
   * A LottieAnimationView, so animation calls apply to it, not just image setters.
   */
  @NonNull
  public final LottieAnimationView imvVoice;

  @NonNull
  public final LinearLayoutCompat llProcess;

  /**
   * ExoPlayer's view, which shows playback from whatever player is attached to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final SeekBar sbSoundWave;

  @NonNull
  public final View shimmer;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTimeRunning;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order must line up with the arguments the subclass passes. Four
   * AppCompatImageView and four AppCompatTextView parameters share types, so a swap would compile
   * and bind the wrong view.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, CardView cardView, FrameLayout frNativeAds, AppCompatImageView imvBack,
      AppCompatImageView imvNext, AppCompatImageView imvPlay, AppCompatImageView imvPou,
      LottieAnimationView imvVoice, LinearLayoutCompat llProcess, PlayerView playerView,
      RelativeLayout rlNative, SeekBar sbSoundWave, View shimmer, AppCompatTextView tvDuration,
      AppCompatTextView tvName, AppCompatTextView tvTimeRunning, AppCompatTextView tvTitle) {
    // Hands the root and local field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardView = cardView;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.imvNext = imvNext;
    this.imvPlay = imvPlay;
    this.imvPou = imvPou;
    this.imvVoice = imvVoice;
    this.llProcess = llProcess;
    this.playerView = playerView;
    this.rlNative = rlNative;
    this.sbSoundWave = sbSoundWave;
    this.shimmer = shimmer;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTimeRunning = tvTimeRunning;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes root through, so with attachToRoot false the parent only supplies layout parameters and
   * the caller adds the view.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so getRoot() must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent means the layout root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating; the view must come from
   * activity_preview.
   */
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from activity_preview.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
