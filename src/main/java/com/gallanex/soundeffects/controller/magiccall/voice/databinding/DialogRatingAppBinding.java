/*
 * Holds typed references to the sixteen views of the app-rating dialog, among them five numbered
 * image views inside a row container and the close, icon and rate controls. The constructor only
 * stores views that a concrete subclass has already found. The static factories either inflate
 * R.layout.dialog_rating_app or bind an existing view, and all of them route through
 * ViewDataBinding helpers. The overloads that take no component pass the default component from
 * DataBindingUtil.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class DialogRatingAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRate;

  /**
   * imv1 to imv5 are separate fields rather than an array, so code that treats them as a sequence
   * has to name each one in turn.
   */
  @NonNull
  public final AppCompatImageView imv1;

  @NonNull
  public final AppCompatImageView imv2;

  @NonNull
  public final AppCompatImageView imv3;

  @NonNull
  public final AppCompatImageView imv4;

  @NonNull
  public final AppCompatImageView imv5;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final AppCompatImageView imvLine;

  /**
   * llDialog is the root container of the layout, which a subclass takes from slot 0 of its mapped
   * views.
   */
  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewBody and viewHeader are plain View fields, so only the View API is available on them
   * without a cast.
   */
  @NonNull
  public final View viewBody;

  @NonNull
  public final View viewHeader;

  /**
   * Parameters come in a fixed order that differs from the order of the views in the layout; a
   * subclass must pass each view to its matching parameter, because swapping two views of the same
   * type, such as imv1 and imv2, still compiles but wires the wrong view to the field.
   */
  protected DialogRatingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatImageView imv1,
      @NonNull AppCompatImageView imv2, @NonNull AppCompatImageView imv3,
      @NonNull AppCompatImageView imv4, @NonNull AppCompatImageView imv5,
      @NonNull AppCompatImageView imvClose, @NonNull AppCompatImageView imvIcon,
      @NonNull AppCompatImageView imvLine, @NonNull LinearLayoutCompat llDialog,
      @NonNull LinearLayout llRate, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvTitle, @NonNull View viewBody,
      @NonNull View viewHeader) {
    // The superclass receives the binding component, the root and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.imv1 = imv1;
    this.imv2 = imv2;
    this.imv3 = imv3;
    this.imv4 = imv4;
    this.imv5 = imv5;
    this.imvClose = imvClose;
    this.imvIcon = imvIcon;
    this.imvLine = imvLine;
    this.llDialog = llDialog;
    this.llRate = llRate;
    this.tvContent = tvContent;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
    this.viewBody = viewBody;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded as given, and the default component fills the last
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingAppBinding>inflateInternal(inflater, R.layout.dialog_rating_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the tree comes back detached, and the caller attaches
    // the returned root itself.
    return ViewDataBinding.<DialogRatingAppBinding>inflateInternal(inflater, R.layout.dialog_rating_app, null, false, component);
  }

  public static DialogRatingAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_rating_app, the layout id passed
    // here.
    return (DialogRatingAppBinding)bind(component, view, R.layout.dialog_rating_app);
  }
}
