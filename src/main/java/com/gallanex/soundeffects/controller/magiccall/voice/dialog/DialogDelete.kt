/*
 * Confirmation dialog for deleting an audio or a video item: isDeleteAudio picks the header image,
 * title and quote text, and the delete button is the one path that hands control back to the
 * caller through onExit.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogDeleteBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class DialogDelete(
    var activity: Activity,
    var isDeleteAudio: Boolean,
    cancelable: Boolean,
    var onExit: () -> Unit,
) : BaseDialogV2<DialogDeleteBinding>(DialogDeleteBinding::inflate, activity) {

    override fun initView() {
        // True selects the audio resources and false selects the video ones, so any item that is
        // not audio gets the video wording.
        if (isDeleteAudio) {
            binding.imvHeader.setImageResource(R.drawable.img_delete_file)
            binding.tvTitle.text = context.getString(R.string.str_delete_audio)
            binding.tvQuote.text = context.getString(R.string.str_delete_audio_quote)
        } else {
            binding.imvHeader.setImageResource(R.drawable.img_delete_video_new)
            binding.tvTitle.text = context.getString(R.string.str_delete_video)
            binding.tvQuote.text = context.getString(R.string.str_delete_video_quote)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvCancel.onAvoidDoubleClick {
            dismiss()
        }

        // onExit runs before dismiss, so the caller's action starts while the dialog is still
        // showing.
        binding.tvDelete.onAvoidDoubleClick {
            onExit()
            dismiss()
        }

        // Tapping the root layout closes the dialog without calling onExit, the same as Cancel.
        binding.llDialog.setOnClickListener {
            dismiss()
        }
    }
}
