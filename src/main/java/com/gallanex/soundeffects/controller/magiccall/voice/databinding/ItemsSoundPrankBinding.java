/*
 * Holds the typed views of the items_sound_prank layout and declares no model variable. The views
 * are a CardView, a ConstraintLayout, an image, a LinearLayoutCompat and a text view. The static
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.items_sound_prank. The
 * bind overloads cast the binding the library returns for an existing view. Overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ItemsSoundPrankBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imvAvatar;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Assigns each view to its like-named field. Subclasses must supply card, clItem, imvAvatar,
   * llImage and tvNumber in that order.
   */
  protected ItemsSoundPrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout clItem, AppCompatImageView imvAvatar,
      LinearLayoutCompat llImage, AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clItem = clItem;
    this.imvAvatar = imvAvatar;
    this.llImage = llImage;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemsSoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsSoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which then cannot be null.
    return ViewDataBinding.<ItemsSoundPrankBinding>inflateInternal(inflater, R.layout.items_sound_prank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsSoundPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsSoundPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the view is returned detached and the caller must add it somewhere.
    return ViewDataBinding.<ItemsSoundPrankBinding>inflateInternal(inflater, R.layout.items_sound_prank, null, false, component);
  }

  public static ItemsSoundPrankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsSoundPrankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from items_sound_prank.
    return (ItemsSoundPrankBinding)bind(component, view, R.layout.items_sound_prank);
  }
}
