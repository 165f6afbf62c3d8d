/*
 * Builds a language-list row binding with plain view lookups and no data binding state. inflate
 * creates the row without attaching it, optionally adds it to the parent, then hands it to bind.
 * bind finds five required children by id and fails with the name of the first one it cannot find.
 * getRoot returns the ConstraintLayout that bind received.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * View binding for item_language_new, one row of the language list.
 */
public final class ItemLanguageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationTap;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  private ItemLanguageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationTap, @NonNull ImageView ivChoose,
      @NonNull ImageView ivFlag, @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.animationTap = animationTap;
    this.ivChoose = ivChoose;
    this.ivFlag = ivFlag;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind receives the row itself rather than
    // the parent. When attachToParent is true, parent must be non-null for the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_language_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Views are checked in the
    // order animationTap, ivChoose, ivFlag, tvCountry, tvName. If ivChoose is missing, the error
    // names ivChoose and tvName is never looked up.
    missingId: {
      id = R.id.animationTap;
      LottieAnimationView animationTap = ViewBindings.findChildViewById(rootView, id);
      if (animationTap == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemLanguageNewBinding((ConstraintLayout) rootView, animationTap, ivChoose, ivFlag,
          tvCountry, tvName);
    }
    // Converts the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
