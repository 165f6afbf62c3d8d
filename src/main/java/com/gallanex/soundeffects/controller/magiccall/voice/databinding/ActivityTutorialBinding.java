/*
 * Declares the typed view fields of the tutorial screen and the static factories that produce
 * them. The inflate overloads inflate R.layout.activity_tutorial through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view through
 * ViewDataBinding.bind. Both cast the result to this abstract type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the ones that take one. A
 * concrete subclass supplies the views through the protected constructor, which stores each one in
 * its final field.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class ActivityTutorialBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dotFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dotOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dotThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dotTwo;

  @NonNull
  public final android.widget.FrameLayout frNativeAds;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llDot;

  @NonNull
  public final android.widget.RelativeLayout rlNative;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFunc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuote;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpTab;

  protected ActivityTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView dotFour,
      androidx.appcompat.widget.AppCompatImageView dotOne,
      androidx.appcompat.widget.AppCompatImageView dotThree,
      androidx.appcompat.widget.AppCompatImageView dotTwo, android.widget.FrameLayout frNativeAds,
      androidx.appcompat.widget.LinearLayoutCompat llDot, android.widget.RelativeLayout rlNative,
      androidx.appcompat.widget.AppCompatTextView tvFunc,
      androidx.appcompat.widget.AppCompatTextView tvNext,
      androidx.appcompat.widget.AppCompatTextView tvQuote,
      androidx.viewpager2.widget.ViewPager2 vpTab) {
    // _localFieldCount is the number of observed local fields the base class tracks; the tutorial
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.frNativeAds = frNativeAds;
    this.llDot = llDot;
    this.rlNative = rlNative;
    this.tvFunc = tvFunc;
    this.tvNext = tvNext;
    this.tvQuote = tvQuote;
    this.vpTab = vpTab;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated tree is not added to root, though root can still shape
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned tree is detached and its root
    // layout parameters are not resolved against a parent.
    return (ActivityTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the library which layout's binding to build for the given view.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
