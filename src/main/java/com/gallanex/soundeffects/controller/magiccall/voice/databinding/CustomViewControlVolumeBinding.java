/*
 * Declares the data-binding type for the custom_view_control_volume layout. It exposes its
 * LinearLayoutCompat container, a SeekBar and a count text view as final fields set by a subclass
 * constructor. The inflate and bind overloads without a component argument add DataBindingUtil's
 * default component. The rest pass the layout ID to ViewDataBinding's inflateInternal or bind
 * helpers, which return the concrete binding.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public abstract class CustomViewControlVolumeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvVolumeCount;

  /**
   * Only subclasses call this. They pass the already resolved views, and _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected CustomViewControlVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llItem, SeekBar seekbar,
      AppCompatTextView tvVolumeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.seekbar = seekbar;
    this.tvVolumeCount = tvVolumeCount;
  }

  @NonNull
  public static CustomViewControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return CustomViewControlVolumeBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static CustomViewControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID chosen here determines the concrete class that inflateInternal instantiates;
    // the generic argument only types the result.
    return ViewDataBinding.<CustomViewControlVolumeBinding>inflateInternal(inflater, R.layout.custom_view_control_volume, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewControlVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params are not derived from any container and the view is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @return CustomViewControlVolumeBinding for the inflated View
   */
  @NonNull
  @Deprecated
  public static CustomViewControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<CustomViewControlVolumeBinding>inflateInternal(inflater, R.layout.custom_view_control_volume, null, false, component);
  }

  @NonNull
  public static CustomViewControlVolumeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component.
   *
   * @return CustomViewControlVolumeBinding bound to view.
   */
  @Deprecated
  @NonNull
  public static CustomViewControlVolumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the helper to this layout's type.
    return (CustomViewControlVolumeBinding)bind(component, view, R.layout.custom_view_control_volume);
  }
}
