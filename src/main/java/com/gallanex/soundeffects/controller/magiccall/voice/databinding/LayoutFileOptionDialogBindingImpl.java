/*
 * Casts the eleven views of the inflated layout_file_option_dialog layout into
 * LayoutFileOptionDialogBinding. These are six OptionView buttons, an image, two text views, a
 * spacer view and the LinearLayout root. mapBindings fills the slot array from the id table, and
 * the private constructor reorders the slots into the base's parameter list. invalidateAll sets a
 * dirty bit and requests a rebind that executeBindings only clears.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

/**
 * Implementation for layout_file_option_dialog. The layout has no variables, so executeBindings only
 * clears the dirty flags.
 */
public class LayoutFileOptionDialogBindingImpl extends LayoutFileOptionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here, the count given to mapBindings and the indexes in the constructor
        // must change together when a view is added or removed.
        sViewsWithIds.put(R.id.view_space, 1);
        sViewsWithIds.put(R.id.imv_avt, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.btn_rename, 5);
        sViewsWithIds.put(R.id.btn_ringtone, 6);
        sViewsWithIds.put(R.id.btn_voice, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btn_detail, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFileOptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus 10 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutFileOptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters run in a different order from the slots. btn_delete (slot 10) comes
        // first, then btn_detail 9, btn_rename 5, btn_ringtone 6, btn_share 8, btn_voice 7,
        // imv_avt 2, tv_detail 4, tv_name 3 and view_space 1. Six arguments share the OptionView
        // type, so a swapped index still compiles and binds the wrong button to a field.
        super(bindingComponent, root, 0
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[10]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[9]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[5]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[6]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[8]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.OptionView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root is not one of the base parameters, so it is held here and its tag cleared
        // before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables.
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
            // Every id is reported as set, and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock ends the pending state that invalidateAll began.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
