/*
 * Declares the typed view fields of an item_effect cell and the static factories that produce a
 * binding for it. inflate builds the view tree from R.layout.item_effect through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. Both routes resolve
 * the concrete subclass from the layout id. Component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binding for item_effect: one voice effect with its icon, name and selection mark.
 */
public abstract class ItemEffectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView imvAvt;

  @NonNull
  public final AppCompatImageView imvSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only assigns references; the subclass performs the lookups and casts before calling this.
   */
  protected ItemEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, AppCompatImageView imvAvt, AppCompatImageView imvSelect,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imvAvt = imvAvt;
    this.imvSelect = imvSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is still used for layout parameters but the row is not
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEffectBinding>inflateInternal(inflater, R.layout.item_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root in a container.
    return ViewDataBinding.<ItemEffectBinding>inflateInternal(inflater, R.layout.item_effect, null, false, component);
  }

  public static ItemEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the item_effect layout.
    return (ItemEffectBinding)bind(component, view, R.layout.item_effect);
  }
}
