/*
 * Holds typed references to the views of the activity_saving layout, with static factories that
 * inflate that layout or attach to a root that is already inflated. Every inflate and bind
 * overload ends in the data binding library with R.layout.activity_saving. The library builds the
 * concrete subclass and passes it the views it found, which reach this class through the protected
 * constructor. The final fields are set once there, and no layout variable is declared, so callers
 * wire view behavior themselves through these references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ActivitySavingBinding extends ViewDataBinding {
  /**
   * Typed as a text view, so it offers text methods, not button-specific ones.
   */
  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnRingtone;

  /**
   * The only button-typed field here; btnRename and btnRingtone are text views.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final LinearLayoutCompat groupRename;

  @NonNull
  public final AppCompatImageView imvAvt;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives the found views in this fixed order, which the subclass must match. _localFieldCount
   * is the number of observables the base class watches, and the subclass passes 0.
   */
  protected ActivitySavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRename, AppCompatTextView btnRingtone, AppCompatButton btnShare,
      CardView cardInfo, ConstraintLayout clItem, FrameLayout frNativeAds,
      LinearLayoutCompat groupRename, AppCompatImageView imvAvt, AppCompatImageView imvBack,
      RelativeLayout rlNative, AppCompatTextView tvDetail, AppCompatTextView tvName,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRename = btnRename;
    this.btnRingtone = btnRingtone;
    this.btnShare = btnShare;
    this.cardInfo = cardInfo;
    this.clItem = clItem;
    this.frNativeAds = frNativeAds;
    this.groupRename = groupRename;
    this.imvAvt = imvAvt;
    this.imvBack = imvBack;
    this.rlNative = rlNative;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_saving against root. When attachToRoot is false, root only
    // supplies layout params, and the new root view is not added to it.
    return ViewDataBinding.<ActivitySavingBinding>inflateInternal(inflater, R.layout.activity_saving, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, without parent layout
    // params.
    return ViewDataBinding.<ActivitySavingBinding>inflateInternal(inflater, R.layout.activity_saving, null, false, component);
  }

  public static ActivitySavingBinding bind(@NonNull View view) {
    // Fills in the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySavingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_saving layout. The base bind resolves the
    // binding registered for that layout id, and the result is cast here.
    return (ActivitySavingBinding)bind(component, view, R.layout.activity_saving);
  }
}
