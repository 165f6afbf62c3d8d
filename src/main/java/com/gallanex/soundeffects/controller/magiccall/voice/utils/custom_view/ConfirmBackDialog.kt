/*
 * A two-button confirmation dialog built on BaseDialogV2 that cannot be closed by touching outside
 * it. When isAudio is false it replaces the inflated icon and title with the video-cancel
 * versions. Tapping the container or Cancel only closes it, while the confirm button runs the
 * onClick callback first and then closes it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutConfirmBackDialogBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class ConfirmBackDialog(context: Context,  val isAudio:Boolean = false, val onClick:() ->Unit = {}) :
    BaseDialogV2<LayoutConfirmBackDialogBinding>(
        LayoutConfirmBackDialogBinding::inflate,
        context,
        false
    ) {

    override fun initView() {
        // When isAudio is true, the layout keeps the icon and title it was inflated with.
        if (!isAudio) {
            binding.apply {
                imvIcon.setImageResource(R.drawable.img_cancel_video)
                tvTitle.text = context.getString(R.string.str_cancel_record_video)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.apply {
            llDialog.onAvoidDoubleClick { dismiss() }
            tvCancel.onAvoidDoubleClick { dismiss() }
            // The callback runs before dismiss, so it is called while the dialog is still shown.
            tvSet.onAvoidDoubleClick {
                onClick.invoke()
                dismiss()
            }
        }
    }
}
