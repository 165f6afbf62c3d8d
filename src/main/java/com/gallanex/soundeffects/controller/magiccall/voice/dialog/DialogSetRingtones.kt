/*
 * Shows a dialog with three choices for where a sound is set, sized to 90% of the width that
 * getWidthMetrics reports. initView checks the ringtone button first. bindView makes the three
 * buttons exclusive and wires Cancel and Set. selectedState turns the checked button into a
 * PhoneState when Set is tapped.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogSetRingtonesBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PhoneState
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

/**
 * Lets the user pick ringtone (the default), notification or alarm; Set passes the choice to
 * onSet and closes the dialog, Cancel only closes it.
 */
class DialogSetRingtones(
    var activity: Activity,
    cancelable: Boolean,
    var onSet: (PhoneState) -> Unit,
) : BaseDialog<DialogSetRingtonesBinding>(activity, cancelable) {

    override fun getContentView(): Int {
        return R.layout.dialog_set_ringtones
    }

    override fun setLanguage() {
    }

    override fun initView() {
        // The width is 90% of getWidthMetrics, and the cast drops any fraction: 1080 gives 972.
        // Nothing is set when the window is null.
        window?.attributes?.width = (activity.getWidthMetrics() * 0.9).toInt()
        dataBinding.rbRingtones.isChecked = true
    }

    override fun bindView() {
        val buttons = listOf(dataBinding.rbRingtones, dataBinding.rbNotification, dataBinding.rbAlarm)
        // One choice at a time, whether or not the layout groups the buttons.
        buttons.forEach { button ->
            button.setOnCheckedChangeListener { checked, isChecked ->
                if (isChecked) buttons.filter { it !== checked }.forEach { it.isChecked = false }
            }
        }
        dataBinding.tvCancel.tap {
            dismiss()
        }
        dataBinding.tvSet.tap {
            // onSet runs before dismiss, so the callback gets the state read while the dialog is
            // still showing.
            onSet(selectedState())
            dismiss()
        }
    }

    /**
     * Ties are broken in this order: notification beats alarm, and ringtone is the fallback,
     * including when no button is checked.
     */
    private fun selectedState(): PhoneState = when {
        dataBinding.rbNotification.isChecked -> PhoneState.STATE_NOTIFICATION
        dataBinding.rbAlarm.isChecked -> PhoneState.STATE_ALARM
        else -> PhoneState.STATE_RINGTONE
    }
}
