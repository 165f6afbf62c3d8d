/*
 * Confirmation dialog shown over an activity. It fills in the caller's body text and confirm label
 * and sets the window width from the screen width. It wires two buttons: cancel only closes the
 * dialog, while the confirm button runs onExit and then closes it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogAudioNotSavedBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.SystemUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

/**
 * The caller supplies the body text and the confirm label; cancelable is passed straight to
 * BaseDialog.
 */
class DialogAudioNotSaved (
    var content: String,
    var positive: String,
    var activity: Activity,
    cancelable: Boolean,
    var onExit: () -> Unit,
) :
    BaseDialog<DialogAudioNotSavedBinding>(activity, cancelable) {
    override fun getContentView(): Int {
        return R.layout.dialog_audio_not_saved
    }

    /**
     * Sets the locale on the activity through SystemUtil.
     */
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun initView() {
        // The dialog takes 90% of the width from getWidthMetrics, e.g. 972 px of 1080.
        val windowWidth = activity.getWidthMetrics() * 0.9
        // window is nullable, so the width is applied only when the dialog has a window, and toInt
        // drops any fraction.
        window?.attributes?.width = windowWidth.toInt()
        dataBinding.tvContent.text = content
        dataBinding.tvExit.text = positive
    }

    override fun bindView() {
        dataBinding.tvCancel.tap {
            dismiss()
        }
        dataBinding.tvExit.tap {
            // onExit runs before dismiss, so an exception thrown from onExit skips the dismiss and
            // leaves the dialog open.
            onExit()
            dismiss()
        }
    }
}
