/*
 * Asks the user to confirm before a ringtone-related step. Allow runs onAllow and then dismisses,
 * and Cancel only dismisses. Whether a back press closes it depends on the cancelable flag passed
 * to the base dialog.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogPermissionRingtonesBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

class DialogPermissionRingtones(
    var activity: Activity,
    cancelable: Boolean,
    var onAllow: () -> Unit
) : BaseDialog<DialogPermissionRingtonesBinding>(
    activity, cancelable = cancelable
) {
    override fun getContentView(): Int {
        return R.layout.dialog_permission_ringtones
    }

    override fun initView() {
        // Sets the window width to 90% of the reported screen width, for example 1080 becomes 972.
        window?.attributes?.width = (activity.getWidthMetrics() * 0.9).toInt()
    }

    override fun bindView() {
        dataBinding.tvCancel.tap {
            dismiss()
        }
        // onAllow runs before dismiss, so the callback fires while the dialog is still attached.
        dataBinding.tvAllow.tap {
            onAllow.invoke()
            dismiss()
        }
    }

    override fun setLanguage() {
    }
}
