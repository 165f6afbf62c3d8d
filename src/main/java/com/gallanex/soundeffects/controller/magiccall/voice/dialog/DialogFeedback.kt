/*
 * Feedback dialog that inflates dialog_feedback, applies the app locale, widens its window and
 * passes the typed text to onSend when Send is tapped. Cancel closes it without calling onSend. An
 * empty field shows a toast and keeps the dialog open so the user can type.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import android.widget.Toast
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogFeedbackBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.SystemUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getWidthMetrics
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

class DialogFeedback(
    var activity: Activity,
    cancelable: Boolean,
    var onSend: (String) -> Unit,
) : BaseDialog<DialogFeedbackBinding>(
    activity,
    cancelable,
) {
    override fun getContentView(): Int {
        return R.layout.dialog_feedback
    }

    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun initView() {
        // Width is 90% of getWidthMetrics(activity): 1080 gives 972. If window is null, no width is
        // set.
        window?.attributes?.width = (getWidthMetrics(activity) * 0.9).toInt()
    }

    override fun bindView() {
        dataBinding.tvCancel.tap {
            dismiss()
        }

        dataBinding.tvSend.tap {
            val feedbackContent = dataBinding.edtFeedback.text.toString()
            // Only exactly empty text is refused; text made only of spaces is not equal to "" and
            // is sent as it is.
            if (feedbackContent == "") {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.this_field_must_not_be_blank),
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                // onSend gets the raw text before dismiss, so the caller receives it while the
                // dialog is still open.
                onSend(feedbackContent)
                dismiss()
            }
        }
    }


}
