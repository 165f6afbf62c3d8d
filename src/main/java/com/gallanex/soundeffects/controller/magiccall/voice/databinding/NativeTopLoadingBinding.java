/*
 * Wraps an inflated native_top_loading layout and exposes its LinearLayout root through
 * ViewBinding. The inflate overloads inflate, optionally attach, and then delegate to bind, which
 * wraps the root without looking up any child views.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * View binding for native_top_loading, the placeholder shown while a native ad loads. It has no
 * child views with ids.
 */
public final class NativeTopLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NativeTopLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeTopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeTopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens by hand below. If
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.native_top_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeTopLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be the layout's LinearLayout root, or the cast throws ClassCastException.
    return new NativeTopLoadingBinding((LinearLayout) rootView);
  }
}
