/*
 * Asks whether to save an unsaved audio effect. The window width is set to 90% of the screen
 * width. Cancel just closes the dialog. The save button calls onSave and then closes it, so the
 * caller alone decides what saving means.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogAudioNotSavedEffectBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.SystemUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

class DialogAudioNotSavedEffect(
    var activity: Activity,
    cancelable: Boolean,
    var onSave: () -> Unit,
) :
    BaseDialog<DialogAudioNotSavedEffectBinding>(activity, cancelable) {
    override fun getContentView(): Int {
        return R.layout.dialog_audio_not_saved_effect
    }

    override fun setLanguage() {
        // Sets the locale on the activity through SystemUtil.
        SystemUtil.setLocale(activity)
    }

    override fun initView() {
        // The dialog takes 90% of the width from getWidthMetrics, e.g. 972 px of 1080.
        val windowWidth = activity.getWidthMetrics() * 0.9
        // window is nullable, so the width is applied only when a window exists, and the fraction
        // is truncated.
        window?.attributes?.width = windowWidth.toInt()
    }

    override fun bindView() {
        dataBinding.tvCancel.tap {
            dismiss()
        }
        dataBinding.tvSave.tap {
            // onSave runs before dismiss, so an exception thrown from onSave leaves the dialog
            // showing.
            onSave()
            dismiss()
        }
    }
}
