/*
 * Gives the text-to-audio screen typed references to twelve views: the back button and title, a
 * language card with its image and label, the edit text with a text view and a circular play
 * image, a continue button, and a relative layout with a frame for native ads. inflate builds
 * activity_text_audio and bind wraps an existing view of it. ViewDataBinding constructs the
 * concrete subclass, which supplies every view to the protected constructor. CircleImageView comes
 * from the hdodenhof library, not AndroidX.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for activity_text_audio: the language picker, the text field with its counter and play
 * button, the continue button and the native ad frames.
 */
public abstract class ActivityTextAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardChangeLanguage;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final CircleImageView imvLanguage;

  @NonNull
  public final CircleImageView imvPlayText;

  @NonNull
  public final LinearLayoutCompat llChangeLanguage;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The twelve views arrive in alphabetical field order, from btnContinue to tvTitle. tvLanguage,
   * tvLength and tvTitle share a type, as do imvLanguage and imvPlayText, so mistakes in argument
   * order would still compile.
   */
  protected ActivityTextAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, CardView cardChangeLanguage, AppCompatEditText edtContent,
      FrameLayout frNativeAds, AppCompatImageView imvBack, CircleImageView imvLanguage,
      CircleImageView imvPlayText, LinearLayoutCompat llChangeLanguage, RelativeLayout rlNative,
      AppCompatTextView tvLanguage, AppCompatTextView tvLength, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cardChangeLanguage = cardChangeLanguage;
    this.edtContent = edtContent;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.imvLanguage = imvLanguage;
    this.imvPlayText = imvPlayText;
    this.llChangeLanguage = llChangeLanguage;
    this.rlNative = rlNative;
    this.tvLanguage = tvLanguage;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_text_audio and returns the binding the library builds for
   * that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent.
   */
  @NonNull
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_text_audio, using the default component.
   */
  public static ActivityTextAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was built from activity_text_audio.
   */
  @Deprecated
  public static ActivityTextAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextAudioBinding)bind(component, view, R.layout.activity_text_audio);
  }
}
