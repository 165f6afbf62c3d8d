/*
 * Inflates or wraps the dialog_exit_app layout and holds typed references to its ConstraintLayout
 * root and four child views. Both inflate overloads funnel into bind. bind looks up each child by
 * ID and builds the binding only when all four are found; otherwise it throws, naming the first ID
 * it could not find. The binding keeps no other state, so one made by bind on an existing view
 * equals one made by inflate.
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

/**
 * View binding for dialog_exit_app: the stay and exit buttons and the native ad frames.
 */
public final class DialogExitAppBinding implements ViewBinding {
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

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull FrameLayout layoutNative, @NonNull TextView tvExit, @NonNull TextView tvStay) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.layoutNative = layoutNative;
    this.tvExit = tvExit;
    this.tvStay = tvStay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent here only supplies
    // layout params and the explicit addView below does the attaching. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; only a
    // run in which all four lookups succeed reaches the return inside it.
    missingId: {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogExitAppBinding((ConstraintLayout) rootView, frAds, layoutNative, tvExit,
          tvStay);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
