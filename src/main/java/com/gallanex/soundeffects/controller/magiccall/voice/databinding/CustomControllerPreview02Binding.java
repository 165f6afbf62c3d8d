/*
 * Holds typed references to the views of the custom_controller_preview_02 layout: playback
 * controls, a library time bar, and the avatar, name, detail, effect and rename views under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind. bind resolves every
 * child ID in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find. All fields are final and set once by the private constructor, so an instance exists
 * only after every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

public final class CustomControllerPreview02Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as ExoPlayer's DefaultTimeBar, so the view with ID exo_progress must be that class or
   * a subclass, or assigning the lookup result fails.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoVolume;

  @NonNull
  public final ImageView ivAvt;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final RelativeLayout llAv;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private CustomControllerPreview02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoVolume, @NonNull ImageView ivAvt, @NonNull ImageView ivEffect,
      @NonNull ImageView ivRename, @NonNull RelativeLayout llAv, @NonNull LinearLayout llDetail,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoVolume = exoVolume;
    this.ivAvt = ivAvt;
    this.ivEffect = ivEffect;
    this.ivRename = ivRename;
    this.llAv = llAv;
    this.llDetail = llDetail;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControllerPreview02Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControllerPreview02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing the parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.custom_controller_preview_02, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControllerPreview02Binding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view and skips every later lookup. For example, if exo_pause is absent, only exo_duration
    // has been found and the exception names exo_pause.
    missingId: {
      id = R.id.exo_duration;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the ID.
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_volume;
      ImageView exoVolume = ViewBindings.findChildViewById(rootView, id);
      if (exoVolume == null) {
        break missingId;
      }

      id = R.id.iv_avt;
      ImageView ivAvt = ViewBindings.findChildViewById(rootView, id);
      if (ivAvt == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ll_av;
      RelativeLayout llAv = ViewBindings.findChildViewById(rootView, id);
      if (llAv == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CustomControllerPreview02Binding((LinearLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, exoVolume, ivAvt, ivEffect, ivRename, llAv, llDetail,
          tvDetail, tvName);
    }
    // Converts the numeric ID into its full resource name, so the message shows the name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
