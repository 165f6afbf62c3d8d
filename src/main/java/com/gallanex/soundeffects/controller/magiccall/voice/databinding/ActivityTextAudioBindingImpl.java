/*
 * Binds the text-to-audio screen's view tree to typed fields. A static table maps view ids to
 * slots in a 14-entry array. The public constructor has mapBindings fill that array from the root
 * view, and the private constructor casts each slot into the superclass fields. The class holds no
 * bound variables, so its dirty flags only track whether a rebind is pending: invalidateAll sets a
 * flag and schedules a rebind, executeBindings clears the flags, and hasPendingBindings reports
 * whether any flag is still set.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityTextAudioBindingImpl extends ActivityTextAudioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example,
        // R.id.btn_continue goes to slot 10, which the private constructor casts to
        // AppCompatButton. Slots 0 to 2 have no entry here, so mapBindings does not place them
        // through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_change_language, 3);
        sViewsWithIds.put(R.id.ll_change_language, 4);
        sViewsWithIds.put(R.id.imv_language, 5);
        sViewsWithIds.put(R.id.tv_language, 6);
        sViewsWithIds.put(R.id.edt_content, 7);
        sViewsWithIds.put(R.id.tv_length, 8);
        sViewsWithIds.put(R.id.imv_play_text, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
        sViewsWithIds.put(R.id.imv_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rl_native, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView1;

    public ActivityTextAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one more than 13, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTextAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The slot-1 frame and the root are not in the id table, so their tags are cleared once
        // the views are captured.
        this.frNativeAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object temp_mboundView1 = bindings[2];
        // Slot 2 may be null; then no nested binding is created and mboundView1 stays null, which
        // is why the field is marked Nullable.
        this.mboundView1 = (temp_mboundView1 != null) ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((android.view.View) temp_mboundView1) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings returns
        // true until executeBindings runs.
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
