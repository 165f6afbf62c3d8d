/*
 * Declares the views of an item_tutorial guide page and a bindable GuideModel field, plus static
 * factories that inflate or attach to the layout. inflate builds the view tree from
 * R.layout.item_tutorial through ViewDataBinding.inflateInternal, and bind adopts an inflated
 * view. ViewDataBinding resolves the concrete subclass for both from the layout id. setModel is
 * left to that subclass; getModel reads the shared mModel field.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.GuideModel;

/**
 * Binding for item_tutorial: one guide page with its picture, title and text, plus the GuideModel
 * variable.
 */
public abstract class ItemTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the page's model. It is null until a value is assigned.
   */
  @Bindable
  protected GuideModel mModel;

  /**
   * Only stores the three views; the model is not part of construction.
   */
  protected ItemTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGuide, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGuide = imgGuide;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide how the model reaches the views.
   */
  public abstract void setModel(@Nullable GuideModel model);

  @Nullable
  public GuideModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the page joins root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialBinding>inflateInternal(inflater, R.layout.item_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemTutorialBinding>inflateInternal(inflater, R.layout.item_tutorial, null, false, component);
  }

  public static ItemTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_tutorial.
    return (ItemTutorialBinding)bind(component, view, R.layout.item_tutorial);
  }
}
