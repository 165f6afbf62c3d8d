/*
 * Holds typed references to the voice-effect screen's views: an ExoPlayer PlayerView, a SeekBar,
 * image buttons, three EffectSoundView controls, a ViewPager2, a FrameLayout, and the nested
 * CustomViewControlVolumeBinding for an included layout. The static inflate overloads inflate
 * R.layout.activity_voice_effect through ViewDataBinding.inflateInternal. The bind overloads wrap
 * an existing view through ViewDataBinding.bind, and both cast the result to this abstract type.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take it. A subclass passes every view to the protected constructor, which stores each
 * one in a final field.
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

public abstract class ActivityVoiceEffectBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efAmplify;

  @NonNull
  public final com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efQuality;

  @NonNull
  public final com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efShifting;

  @NonNull
  public final android.widget.FrameLayout frNativeAds;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvPou;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llControl;

  /**
   * The plain LinearLayout that hosts the included volume-control layout; the binding for that
   * included layout is held in viewControlVolume.
   */
  @NonNull
  public final android.widget.LinearLayout llCustomViewControl;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llEffect;

  @NonNull
  public final android.widget.RelativeLayout llTab;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llToolbar;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTop;

  /**
   * The binding only keeps this reference and sets nothing on the player view itself.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final android.widget.RelativeLayout rlNative;

  @NonNull
  public final android.widget.SeekBar sbSoundWave;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmbient;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDuration;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEffect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton tvSave;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTimeRunning;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * A binding, not a view: it wraps the included volume-control layout. The subclass registers it
   * as observed field 0, so its pending bindings run together with this one's.
   */
  @NonNull
  public final com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding viewControlVolume;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpSound;

  /**
   * Parameters follow the field order, and a subclass must pass the views in exactly this order.
   * Neighbouring parameters share types, such as the four AppCompatImageViews, so a swap would
   * compile but wire the wrong view.
   */
  protected ActivityVoiceEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar,
      com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efAmplify,
      com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efQuality,
      com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView efShifting,
      android.widget.FrameLayout frNativeAds, androidx.appcompat.widget.AppCompatImageView imvBack,
      androidx.appcompat.widget.AppCompatImageView imvNext,
      androidx.appcompat.widget.AppCompatImageView imvPlay,
      androidx.appcompat.widget.AppCompatImageView imvPou,
      androidx.appcompat.widget.LinearLayoutCompat llControl,
      android.widget.LinearLayout llCustomViewControl,
      androidx.appcompat.widget.LinearLayoutCompat llEffect, android.widget.RelativeLayout llTab,
      androidx.appcompat.widget.LinearLayoutCompat llTime,
      androidx.constraintlayout.widget.ConstraintLayout llToolbar,
      androidx.appcompat.widget.LinearLayoutCompat llTop,
      com.google.android.exoplayer2.ui.PlayerView playerView, android.widget.RelativeLayout rlNative,
      android.widget.SeekBar sbSoundWave, androidx.appcompat.widget.AppCompatTextView tvAmbient,
      androidx.appcompat.widget.AppCompatTextView tvDuration,
      androidx.appcompat.widget.AppCompatTextView tvEffect,
      androidx.appcompat.widget.AppCompatButton tvSave,
      androidx.appcompat.widget.AppCompatTextView tvTimeRunning,
      androidx.appcompat.widget.AppCompatTextView tvTitle,
      com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding viewControlVolume,
      androidx.viewpager2.widget.ViewPager2 vpSound) {
    // _localFieldCount sizes the base class's table of observed fields; the voice-effect subclass
    // passes 1 for the nested volume binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.efAmplify = efAmplify;
    this.efQuality = efQuality;
    this.efShifting = efShifting;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.imvNext = imvNext;
    this.imvPlay = imvPlay;
    this.imvPou = imvPou;
    this.llControl = llControl;
    this.llCustomViewControl = llCustomViewControl;
    this.llEffect = llEffect;
    this.llTab = llTab;
    this.llTime = llTime;
    this.llToolbar = llToolbar;
    this.llTop = llTop;
    this.playerView = playerView;
    this.rlNative = rlNative;
    this.sbSoundWave = sbSoundWave;
    this.tvAmbient = tvAmbient;
    this.tvDuration = tvDuration;
    this.tvEffect = tvEffect;
    this.tvSave = tvSave;
    this.tvTimeRunning = tvTimeRunning;
    this.tvTitle = tvTitle;
    this.viewControlVolume = viewControlVolume;
    this.vpSound = vpSound;
  }

  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot true adds
    // the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for the given layout id, so the result can be
    // cast to this type.
    return (ActivityVoiceEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is a detached tree with no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVoiceEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_effect, null, false, component);
  }

  public static ActivityVoiceEffectBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated without this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityVoiceEffectBinding)bind(component, view, R.layout.activity_voice_effect);
  }
}
