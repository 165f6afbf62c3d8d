/*
 * Concrete binding for the voice-effect screen that also owns and drives the nested volume-control
 * binding. Static tables give the library 29 slots. Slot 0 is the root, and slot 1 is the
 * LinearLayout that includes custom_view_control_volume into slot 4. Slots 2 and 3 hold a
 * FrameLayout and an optional nested binding, and slots 5 to 28 hold the views with ids. The
 * constructor registers the volume binding as observed field 0, so a change reported through
 * onFieldChange sets dirty bit 0. invalidateAll, hasPendingBindings and executeBindings handle
 * this binding's flags and then the nested binding, and setLifecycleOwner passes the owner down
 * too.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallanex.soundeffects.controller.magiccall.voice.BR;
import com.gallanex.soundeffects.controller.magiccall.voice.R;

public class ActivityVoiceEffectBindingImpl extends ActivityVoiceEffectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the slot count and matches the mapBindings call below. The include entry says the
        // view in slot 1 contains one include of custom_view_control_volume, whose binding goes in
        // slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"custom_view_control_volume"},
            new int[] {4},
            new int[] {R.layout.custom_view_control_volume});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.imv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_time, 10);
        sViewsWithIds.put(R.id.tv_time_running, 11);
        sViewsWithIds.put(R.id.sb_sound_wave, 12);
        sViewsWithIds.put(R.id.tv_duration, 13);
        sViewsWithIds.put(R.id.ll_control, 14);
        sViewsWithIds.put(R.id.imv_pou, 15);
        sViewsWithIds.put(R.id.imv_play, 16);
        sViewsWithIds.put(R.id.imv_next, 17);
        sViewsWithIds.put(R.id.app_bar, 18);
        sViewsWithIds.put(R.id.ll_effect, 19);
        sViewsWithIds.put(R.id.ef_shifting, 20);
        sViewsWithIds.put(R.id.ef_quality, 21);
        sViewsWithIds.put(R.id.ef_amplify, 22);
        sViewsWithIds.put(R.id.ll_tab, 23);
        sViewsWithIds.put(R.id.tv_effect, 24);
        sViewsWithIds.put(R.id.tv_ambient, 25);
        sViewsWithIds.put(R.id.vp_sound, 26);
        sViewsWithIds.put(R.id.tv_save, 27);
        sViewsWithIds.put(R.id.rl_native, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding mboundView2;

    public ActivityVoiceEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the nested volume binding, watched as field 0. bindings[4]
        // is already a binding object created for the include, not a View.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView) bindings[22]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView) bindings[21]
            , (com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            );
        this.frNativeAds.setTag(null);
        this.llCustomViewControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 can be null; then mboundView2 stays null instead of binding the loading layout.
        Object temp_mboundView2 = bindings[3];
        this.mboundView2 = (temp_mboundView2 != null) ? com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeBotHorizontalLoadingBinding.bind((android.view.View) temp_mboundView2) : null;
        // Must follow the super call, which assigns viewControlVolume. This registers the nested
        // binding as field 0, so its changes arrive at onFieldChange and it is rebound with this
        // binding.
        setContainedBinding(this.viewControlVolume);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh. The nested binding is invalidated as well, so
                // it also has pending work the next time hasPendingBindings is asked.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested binding counts as pending for this one, even when this
        // binding's own flags are clear.
        if (viewControlVolume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both observe against one lifecycle.
        viewControlVolume.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, the volume binding; any other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewControlVolume((com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewControlVolume(com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBinding ViewControlVolume, int fieldId) {
        // BR._all means the whole nested binding changed. Any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 (0x1) records that the volume binding changed, and returning true lets
                    // the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work begins, so a change that
            // arrives during the run sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings after this one's flags are cleared, which is
        // how changes to the volume panel reach its views.
        executeBindingsOn(viewControlVolume);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewControlVolume
        flag 1 (0x2L): null
    flag mapping end*/
}
