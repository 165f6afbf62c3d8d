/*
 * Shows a rename dialog whose field starts with the base name of name, with its directory and
 * extension removed. Pressing Set trims the input and rejects it with a toast if it is empty or
 * has a special character. Otherwise it passes the plain name and the name plus type to onSet,
 * then dismisses. Only one toast is kept, so a new warning cancels the one still showing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import android.widget.Toast
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogRenameBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.hasSpecialCharacter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import org.apache.commons.io.FilenameUtils

class DialogRename(
    var activity: Activity,
    cancelable: Boolean,
    var name: String,
    var onSet: (String, String) -> Unit
) : BaseDialog<DialogRenameBinding>(activity, cancelable) {
    /**
     * Added after the entered name in the second onSet argument; while it stays empty, both
     * arguments are the same.
     */
    var type = ""
    /**
     * Holds the last toast so it can be cancelled before the next one is shown, which keeps
     * warnings from queueing up.
     */
    var toast: Toast? = null
    override fun getContentView(): Int {
        return R.layout.dialog_rename
    }

    override fun initView() {
        // Width is 90% of the value from getWidthMetrics.
        window?.attributes?.width =
            (getWidthMetrics(activity) * 0.9).toInt()

        // For example, "dir/voice.mp3" becomes "voice", so the user edits only the name and not
        // the extension.
        val file = FilenameUtils.getBaseName(name)
        dataBinding.input.setText(file)
    }

    override fun bindView() {
        dataBinding.tvCancel.onAvoidDoubleClick {
            dismiss()
        }
        dataBinding.tvSet.onAvoidDoubleClick {
            val value = dataBinding.input.text.toString().trim()
            // The value is checked after trimming, so input made only of spaces is treated as
            // empty.
            if (value == "") {
                toast?.cancel()
                toast = Toast.makeText(
                    activity,
                    activity.resources.getText(R.string.please_enter_text),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            } else {
                if (hasSpecialCharacter(value)) {
                    toast?.cancel()
                    toast = Toast.makeText(
                        activity,
                        activity.resources.getText(R.string.there_is_a_special_character),
                        Toast.LENGTH_SHORT
                    )
                    toast?.show()
                } else {
                    // For example, with input "voice" and type ".mp3", onSet receives ("voice",
                    // "voice.mp3"); the dialog closes only on this valid path.
                    onSet.invoke(value, value + type)
                    dismiss()
                }
            }
        }

        dataBinding.ivDel.onAvoidDoubleClick {
            // Only clears the field; the dialog stays open.
            dataBinding.input.setText("")
        }
    }

    override fun setLanguage() {

    }
}
