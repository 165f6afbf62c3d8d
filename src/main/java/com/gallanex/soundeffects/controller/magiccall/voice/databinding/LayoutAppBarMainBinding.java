/*
 * Gives typed access to the layout_app_bar_main views without any data variables: a RelativeLayout
 * root, two images and a title text. Every inflate path ends in bind, which looks up each required
 * child by id and builds the binding only when all three are present. If a child is missing, bind
 * throws NullPointerException naming the missing id.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public final class LayoutAppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHowToUse;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutAppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHowToUse,
      @NonNull ImageView ivMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgHowToUse = imgHowToUse;
    this.ivMenu = ivMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. With attachToParent true, a
    // null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.layout_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was being looked up.
    missingId: {
      id = R.id.img_how_to_use;
      ImageView imgHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (imgHowToUse == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new LayoutAppBarMainBinding((RelativeLayout) rootView, imgHowToUse, ivMenu, tvTitle);
    }
    // For example, if iv_menu is absent, id is still R.id.iv_menu, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
