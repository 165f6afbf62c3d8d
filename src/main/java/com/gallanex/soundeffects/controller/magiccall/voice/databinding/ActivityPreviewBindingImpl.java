/*
 * Fills ActivityPreviewBinding for the preview screen. mapBindings gathers 19 slots from the root
 * view. The private constructor passes the needed slots to the superclass and keeps the root and
 * an optional nested loading binding, then marks the binding dirty. The layout tracks no fields
 * and declares no variables, so the dirty-flag methods only move mDirtyFlags between 0x1 after
 * invalidateAll and 0 after executeBindings.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs fill slots 3 and 5 to 18. Slots 1, 2 and 4 are left for views that mapBindings finds
        // by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.shimmer, 3);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.imv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.imv_voice, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.ll_process, 11);
        sViewsWithIds.put(R.id.tv_time_running, 12);
        sViewsWithIds.put(R.id.sb_sound_wave, 13);
        sViewsWithIds.put(R.id.tv_duration, 14);
        sViewsWithIds.put(R.id.imv_pou, 15);
        sViewsWithIds.put(R.id.imv_play, 16);
        sViewsWithIds.put(R.id.imv_next, 17);
        sViewsWithIds.put(R.id.rl_native, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView2;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots are read out of order to match
        // the parameter order; for example, banner comes from slot 1, cardView from slot 8 and
        // frNativeAds from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.SeekBar) bindings[13]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags on the two containers that were located by tag, now that they are
        // mapped.
        this.banner.setTag(null);
        this.frNativeAds.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 may be null, so the loading binding is created only when that view exists. The
        // field stays null otherwise, and any code using it must check for null.
        this.mboundView2 = (bindings[4] != null) ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((android.view.View) bindings[4]) : null;
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones initial value of mDirtyFlags
        // with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; since only bit 0x1 is ever set, this is
            // the same as checking that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing the value anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every change notification returns false and leaves the flags
        // untouched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
