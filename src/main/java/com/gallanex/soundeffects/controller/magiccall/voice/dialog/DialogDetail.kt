/*
 * Read-only details dialog for one AudioModel that fills the name, duration, size and creation
 * date into the layout; it is closed by tapping its root layout or its close icon.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutDetailDialogBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.formatDate

class DialogDetail(
    context: Context,
    val item: AudioModel,
) : BaseDialogV2<LayoutDetailDialogBinding>(LayoutDetailDialogBinding::inflate, context) {
    override fun initView() {
        // The back key and outside touches do not close it, which leaves llDialog and imvClose
        // below as the ways out.
        setCancelable(false)
        binding.tvName.text = item.fileName
        binding.tvLength.text = item.duration
        // size is widened to Long before conversion, and the MB text comes from
        // DateUtils.convertByteToMB.
        binding.tvSize.text = DateUtils.convertByteToMB(item.size.toLong())
        binding.tvCreateTime.text = item.dateCreate.formatDate()
    }

    override fun initData() {}

    override fun initListener() {
        binding.llDialog.setOnClickListener {
            dismiss()
        }
        binding.imvClose.setOnClickListener {
            dismiss()
        }
    }
}
