/*
 * Binds the dialog_back_to_home layout, a ConstraintLayout root with two FrameLayout containers
 * (frAds and layoutNative) and exit, stay and warning text views, to final typed fields. inflate
 * produces the root and passes it to bind. bind looks up the five IDs in order and either builds
 * the binding or throws, naming the first absent ID.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public final class DialogBackToHomeBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private; bind is the only caller, and only once all five views were found.
   */
  private DialogBackToHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull FrameLayout layoutNative, @NonNull TextView tvExit, @NonNull TextView tvStay,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.layoutNative = layoutNative;
    this.tvExit = tvExit;
    this.tvStay = tvStay;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackToHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the view stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the dialog root. Attaching happens
    // through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_back_to_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackToHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // id is set before every lookup, so a break leaves it on the missing view and skips the rest.
    // For example, if layout_native is absent, frAds has been found and the message names
    // layout_native.
    missingId: {
      // The IDs mix camel case and underscores; each must match the layout exactly, or the lookup
      // returns null.
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.layout_native;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvStay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogBackToHomeBinding((ConstraintLayout) rootView, frAds, layoutNative, tvExit,
          tvStay, tvWarning);
    }
    // Resolves the ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
