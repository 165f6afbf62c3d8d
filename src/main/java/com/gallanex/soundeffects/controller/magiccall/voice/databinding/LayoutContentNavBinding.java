/*
 * Binds the navigation content layout, whose root is a NestedScrollView, to an object exposing its
 * premium icon and label, the feedback, language, policy, premium, rate-us and share rows, and
 * five plain views named view1 to view5. Both inflate overloads create the tree unattached,
 * optionally add it to the parent, and delegate to bind. bind is the only caller of the private
 * constructor, so every instance holds thirteen non-null children plus the root.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public final class LayoutContentNavBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llPremiumNav;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private LayoutContentNavBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPremium,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llPolicy, @NonNull LinearLayout llPremiumNav,
      @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShare, @NonNull TextView tvPremium,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llPremiumNav = llPremiumNav;
    this.llRateUs = llRateUs;
    this.llShare = llShare;
    this.tvPremium = tvPremium;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root as the inflated
    // NestedScrollView; attachToParent true requires a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.layout_content_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so the first null breaks out with id naming exactly
    // that view, and later views are not searched. For example, if ll_policy is absent, the first
    // three lookups succeed, id is R.id.ll_policy, and the exception message ends with that view's
    // resource name.
    missingId: {
      id = R.id.iv_premium;
      // findChildViewById searches the root's descendants, so these ids must belong to children
      // rather than to the root itself.
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_premium_nav;
      LinearLayout llPremiumNav = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumNav == null) {
        break missingId;
      }

      id = R.id.ll_rate_us;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // view_1 to view_5 are required like the other children and are typed as plain View, so no
      // narrower cast applies to them.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new LayoutContentNavBinding((NestedScrollView) rootView, ivPremium, llFeedback,
          llLanguage, llPolicy, llPremiumNav, llRateUs, llShare, tvPremium, view1, view2, view3,
          view4, view5);
    }
    // getResourceName converts the failing id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
