/*
 * Holds typed references to the views of the activity_record layout and to one RecordViewModel
 * layout variable. It also offers static factories that either inflate that layout or attach to a
 * root that is already inflated. Every inflate and bind overload ends in the data binding library
 * with R.layout.activity_record. The library builds the concrete subclass and passes it the views
 * it found, which reach this class through the protected constructor. The view fields are final
 * and set once there, while mViewModel changes only through the subclass's setViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordViewModel;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvSelectFile;

  @NonNull
  public final LottieAnimationView imvSoundWave;

  @NonNull
  public final AppCompatImageView imvStart;

  @NonNull
  public final AppCompatImageView imvSwitchCamera;

  @NonNull
  public final AppCompatImageView imvVideo;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llSelectFile;

  @NonNull
  public final LinearLayoutCompat llStart;

  @NonNull
  public final LinearLayoutCompat llVideo;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvTapRecord;

  @NonNull
  public final AppCompatTextView tvVideo;

  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * Receives each view already found in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields to watch, and the subclass passes 0.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraView, FrameLayout frNativeAds, AppCompatImageView imvBack,
      AppCompatImageView imvSelectFile, LottieAnimationView imvSoundWave,
      AppCompatImageView imvStart, AppCompatImageView imvSwitchCamera,
      AppCompatImageView imvVideo, LinearLayoutCompat llBottom, LinearLayoutCompat llSelectFile,
      LinearLayoutCompat llStart, LinearLayoutCompat llVideo, RelativeLayout rlNative,
      AppCompatTextView tvRecord, AppCompatTextView tvTapRecord, AppCompatTextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.frNativeAds = frNativeAds;
    this.imvBack = imvBack;
    this.imvSelectFile = imvSelectFile;
    this.imvSoundWave = imvSoundWave;
    this.imvStart = imvStart;
    this.imvSwitchCamera = imvSwitchCamera;
    this.imvVideo = imvVideo;
    this.llBottom = llBottom;
    this.llSelectFile = llSelectFile;
    this.llStart = llStart;
    this.llVideo = llVideo;
    this.rlNative = rlNative;
    this.tvRecord = tvRecord;
    this.tvTapRecord = tvTapRecord;
    this.tvVideo = tvVideo;
  }

  /**
   * The subclass supplies the storage; passing null clears the model.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which may be null, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_record against root. When attachToRoot is false, root only
    // provides layout params, and the binding's root view is not added to it.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, without any parent
    // layout params.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    // Fills in the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_record layout. The base bind looks up the
    // binding for that layout id, and the result is cast to this type.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
