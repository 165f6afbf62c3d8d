/*
 * Connects the settings layout to its binding fields. A static table gives each view with an id a
 * slot, mapBindings fills an object array from the view tree in one walk, and the private
 * constructor casts those slots into the parent's fields. After that the only state is a one-bit
 * dirty mask guarded by the instance lock: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Binds the settings layout. The layout has no variables or expressions, so a binding pass only
 * clears the dirty flag.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout; they must match
        // the indices the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.btn_language, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.btn_rate, 4);
        sViewsWithIds.put(R.id.btn_policy, 5);
        sViewsWithIds.put(R.id.banner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the slot table, so banner comes from slot 6 and
        // btnLanguage from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.SettingView) bindings[2]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.SettingView) bindings[5]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.SettingView) bindings[4]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.SettingView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, which lets a later bind on the same view
        // return it.
        setRootTag(root);
        // Runs last, so the first pass is requested only after every field is set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
