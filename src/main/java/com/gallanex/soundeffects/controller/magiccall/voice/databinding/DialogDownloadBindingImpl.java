/*
 * Binds the dialog_download layout, whose only mapped view is its LinearLayout root, and tracks
 * whether a binding pass is pending. The public constructor has mapBindings fill a one-slot array
 * from the view tree. The private constructor keeps that slot as the root, tags the root with this
 * binding and marks everything dirty. invalidateAll sets the dirty flag and asks for a rebind.
 * executeBindings, run by that rebind, only clears the flag, and hasPendingBindings reports
 * whether the flag is still set. Every read and write of the flag holds this object's lock.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation for dialog_download. The layout has no variables, so executeBindings only
 * clears the dirty flags.
 */
public class DialogDownloadBindingImpl extends DialogDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id'd views below the root, so only slot 0 is filled.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slots: the root plus 0 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields; none are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done; setRootTag then records this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the dirty flag and the rebind request only happen once mboundView0 is
        // assigned.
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
            // Reports true for any variable id and stores nothing, because the layout declares no
            // variables.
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
}
