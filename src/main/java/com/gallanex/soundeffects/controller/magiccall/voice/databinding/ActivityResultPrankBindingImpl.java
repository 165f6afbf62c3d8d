/*
 * Concrete binding for the prank result screen: it fills its parent's view fields from the
 * hierarchy and tracks pending work in one dirty-flag word. The constructor fills a 10-slot array
 * with mapBindings and passes the typed entries up. It then clears the lookup tags, binds the
 * included loading layout when it is present, and marks the binding dirty. executeBindings only
 * clears the flags, so no view values are written here.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityResultPrankBindingImpl extends ActivityResultPrankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView1;

    static {
        // Null: the include in slot 3 is bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 4 to 9, leaving slot 0 for the root, 1 for frNativeAds, 2 for
        // banner and 3 for the include. For example, R.id.shimmer maps to 4, so bindings[4]
        // becomes shimmer.
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.imv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_native, 7);
        sViewsWithIds.put(R.id.rcv_sound, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public ActivityResultPrankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9, used for progress_bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResultPrankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: banner comes from slot 2, ahead of
        // frNativeAds from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Both frames are found by tag rather than by id, so their tags are reset after mapping.
        this.banner.setTag(null);
        this.frNativeAds.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is null when the include view is absent, and the child binding then stays null.
        Object includeView = bindings[3];
        this.mboundView1 = includeView != null ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((View)includeView) : null;
        setRootTag(root);
        // Runs after every field is assigned, since it can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, which replaces the all-ones starting value during construction.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it now.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
