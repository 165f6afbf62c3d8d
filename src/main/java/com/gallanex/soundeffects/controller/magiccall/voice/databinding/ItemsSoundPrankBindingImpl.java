/*
 * Concrete binding for items_sound_prank. It reads four child views and the root from a five-slot
 * array, and the root is exposed as the public clItem field. A single long of dirty flags records
 * whether a rebind is pending. The constructor maps the views, tags the root and calls
 * invalidateAll. executeBindings only clears the flags. No variables are declared, so setVariable
 * stores nothing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ItemsSoundPrankBindingImpl extends ItemsSoundPrankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to these ids, and slot 0 is the root, giving the 5 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.ll_image, 2);
        sViewsWithIds.put(R.id.imv_avatar, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
    }

    public ItemsSoundPrankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemsSoundPrankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clItem takes slot 0, which is the root ConstraintLayout, so no separate root field is
        // kept here.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // The root's tag is cleared through clItem, and setRootTag then records this binding on
        // the root view.
        this.clItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true until
                // executeBindings sets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method returns true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * Starts with all bits set, and invalidateAll in the constructor then replaces the value with
     * 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
