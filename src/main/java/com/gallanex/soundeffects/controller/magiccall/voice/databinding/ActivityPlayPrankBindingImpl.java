/*
 * Fills ActivityPlayPrankBinding for the prank playback screen and keeps its included
 * volume-control binding in step with it. mapBindings collects 20 slots, with slot 6 reserved for
 * the included layout's binding. The private constructor passes the slots to the superclass,
 * clears tags and links the child binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also act on viewControlVolume. A change the child reports sets flag 0x1
 * through onFieldChange.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityPlayPrankBindingImpl extends ActivityPlayPrankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1, the LinearLayoutCompat, holds an include of custom_view_control_volume whose
        // binding lands in slot 6. The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"custom_view_control_volume"},
            new int[] {6},
            new int[] {com.gallanex.soundeffects.controller.magiccall.voice.R.layout.custom_view_control_volume});
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 4 have no entry here, so mapBindings finds those views through their
        // tags, which the constructor later clears. IDs cover slots 5 and 7 to 19.
        sViewsWithIds.put(R.id.shimmer, 5);
        sViewsWithIds.put(R.id.imv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.vScroll, 9);
        sViewsWithIds.put(R.id.r_preview, 10);
        sViewsWithIds.put(R.id.lottie_view, 11);
        sViewsWithIds.put(R.id.imv_preview, 12);
        sViewsWithIds.put(R.id.tv_action_tap_and_hold, 13);
        sViewsWithIds.put(R.id.rl_native, 14);
        sViewsWithIds.put(R.id.rcv_sound_prank, 15);
        sViewsWithIds.put(R.id.tv_pick_time, 16);
        sViewsWithIds.put(R.id.sw_loop, 17);
        sViewsWithIds.put(R.id.sw_flash, 18);
        sViewsWithIds.put(R.id.sw_ring, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView2;

    public ActivityPlayPrankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPlayPrankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for viewControlVolume. Slots are read out of
        // order to match the parameter order; for example, banner comes from slot 3 and
        // frNativeAds from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.CustomScrollView) bindings[9]
            , (com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding) bindings[6]
            );
        this.banner.setTag(null);
        this.frNativeAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 4 can be null when that view is absent from the inflated layout. The nested loading
        // binding is created only when the view exists and is otherwise left null.
        this.mboundView2 = (bindings[4] != null) ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((android.view.View) bindings[4]) : null;
        // Links the included binding to this one as its container.
        setContainedBinding(this.viewControlVolume);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks this binding itself as dirty. Flag 0 is reserved for changes
                // that come from the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings also rerun on the next pass.
        viewControlVolume.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. Pending work in the included layout counts even when
        // this binding's own flags are zero.
        if (viewControlVolume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as its container.
        viewControlVolume.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other localFieldId returns false and changes no
                // flags.
                return onChangeViewControlVolume((com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewControlVolume(com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding ViewControlVolume, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true. For example, fieldId 0 turns flags 0x0 into
        // 0x1, after which hasPendingBindings reports true. fieldId 3 returns false and leaves the
        // flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes. A change the child reports during that
            // run therefore sets 0x1 again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this same pass.
        executeBindingsOn(viewControlVolume);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewControlVolume
        flag 1 (0x2L): null
        flag mapping end*/
}
