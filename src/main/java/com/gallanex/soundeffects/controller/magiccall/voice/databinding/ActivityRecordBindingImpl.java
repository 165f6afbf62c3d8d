/*
 * Concrete binding for the record screen that fills its parent's view fields from the
 * activity_record hierarchy, stores a view model, and tracks pending work in one dirty-flag word.
 * Construction runs mapBindings over the root to fill an 18-slot array, then passes the typed
 * entries up to the parent. It then clears the lookup tags, binds the included loading layout when
 * it is present, and marks the binding dirty. executeBindings only clears the flags, so this class
 * writes no model values into views.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    /**
     * Null: the include found in slot 2 is bound by hand in the constructor instead of through
     * this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slots 0 to 2 for the root,
        // the tagged ad frame and the include. For example, R.id.camera_view maps to 3, so
        // bindings[3] becomes cameraView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 3);
        sViewsWithIds.put(R.id.imv_back, 4);
        sViewsWithIds.put(R.id.imv_switch_camera, 5);
        sViewsWithIds.put(R.id.imv_sound_wave, 6);
        sViewsWithIds.put(R.id.tv_tap_record, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.ll_video, 9);
        sViewsWithIds.put(R.id.imv_video, 10);
        sViewsWithIds.put(R.id.tv_video, 11);
        sViewsWithIds.put(R.id.ll_start, 12);
        sViewsWithIds.put(R.id.imv_start, 13);
        sViewsWithIds.put(R.id.tv_record, 14);
        sViewsWithIds.put(R.id.ll_select_file, 15);
        sViewsWithIds.put(R.id.imv_select_file, 16);
        sViewsWithIds.put(R.id.rl_native, 17);
    }

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: one more than the highest slot, 17, used for rl_native.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example,
        // frNativeAds comes from slot 1 and imvSelectFile from slot 16.
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // frNativeAds has no id entry in sViewsWithIds and was found by its tag, so that tag is
        // reset once the view is mapped.
        this.frNativeAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is null when the include view is absent, and the child binding is then left null
        // rather than bound.
        Object includeView = bindings[2];
        this.mboundView1 = includeView != null ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((View)includeView) : null;
        // Tags the root so it can be traced back to this binding.
        setRootTag(root);
        // Must run last, after every field is assigned, because it can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. During construction this replaces the field's all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. It schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and its value is cast to RecordViewModel, so a value of another
        // type throws ClassCastException. Any other id returns false.
        if (2 == variableId) {
            setViewModel((com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
