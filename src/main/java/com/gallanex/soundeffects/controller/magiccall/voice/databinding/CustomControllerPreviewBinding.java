/*
 * Binds the custom_controller_preview layout, a LinearLayout root holding play and volume images,
 * duration and position text and a framework SeekBar, to final typed fields. inflate inflates the
 * layout and passes its root to bind. bind resolves the five child IDs in order and either returns
 * the binding or throws, naming the first absent ID.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public final class CustomControllerPreviewBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition1;

  @NonNull
  public final ImageView exoVolume;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private CustomControllerPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPlay, @NonNull TextView exoPosition1,
      @NonNull ImageView exoVolume, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPlay = exoPlay;
    this.exoPosition1 = exoPosition1;
    this.exoVolume = exoVolume;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControllerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControllerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout root. The optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_controller_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControllerPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that returned null.
    // For example, a missing exo_position1 skips exo_volume and seekbar, and the message names
    // exo_position1.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position1;
      TextView exoPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition1 == null) {
        break missingId;
      }

      id = R.id.exo_volume;
      ImageView exoVolume = ViewBindings.findChildViewById(rootView, id);
      if (exoVolume == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The view with ID seekbar must be a SeekBar or a subclass, because the lookup result is
      // assigned to that type.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomControllerPreviewBinding((LinearLayout) rootView, exoDuration, exoPlay,
          exoPosition1, exoVolume, seekbar);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
