/*
 * Casts the three views of the inflated layout_item_option layout into LayoutItemOptionBinding and
 * keeps a dirty mask for the data binding runtime. mapBindings fills three slots from the id
 * table, and the private constructor passes them in the base's order. invalidateAll sets a bit and
 * requests a rebind, which executeBindings only clears.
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
 * Implementation for layout_item_option. The layout has no variables, so executeBindings only
 * clears the dirty flags.
 */
public class LayoutItemOptionBindingImpl extends LayoutItemOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public LayoutItemOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus 2 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants icon, root, title, so the slots go 1, 0, 2 and the root ends up in
        // llItem.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.llItem.setTag(null);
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
            // Reads the mask under the lock its writers use. It is true from invalidateAll until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this is never a reason to rebind.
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
}
