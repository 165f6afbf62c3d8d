/*
 * Shows a list of options for one AudioModel and sends each tapped option to the matching
 * OnOptionListener method, then closes the dialog. The type argument decides which buttons
 * initView hides. initData fills the name and detail lines from the item, and initListener wires
 * the buttons and the backdrop. The item and listener are fixed at construction, so each dialog
 * acts on exactly one item.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutFileOptionDialogBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone

class FileOptionDialog(
    context: Context,
    val item: AudioModel,
    val listener: OnOptionListener,
    val type :Int = TYPE_AUDIO
) :
    BaseDialogV2<LayoutFileOptionDialogBinding>(LayoutFileOptionDialogBinding::inflate, context) {
    companion object {
        const val TYPE_AUDIO = 0
        const val TYPE_VIDEO = 1
        const val TYPE_SAVE_AUDIO = 2
        const val TYPE_SAVE_VIDEO = 3
    }
    override fun initView() {
        // Only hides buttons. TYPE_AUDIO, or any unlisted type, keeps every button visible, and
        // rename and detail stay visible for all types. TYPE_VIDEO also relabels the voice button
        // with the video-effect string.
        when(type){
            TYPE_AUDIO->{

            }
            TYPE_VIDEO->{
                binding.btnRingtone.gone()
                binding.btnVoice.setText(context.getString(R.string.str_video_effect))
            }
            TYPE_SAVE_AUDIO->{
                binding.btnShare.gone()
                binding.btnDelete.gone()
                binding.btnVoice.gone()
            }
            TYPE_SAVE_VIDEO->{

                binding.btnShare.gone()
                binding.btnDelete.gone()
                binding.btnVoice.gone()
                binding.btnRingtone.gone()
            }
        }

    }

    override fun initData() {
        // Joins the name and extension with a dot: fileName song with type mp3 gives song.mp3. The
        // detail line is the duration, a dash, then the size passed through
        // DateUtils.convertByteToMB.
        binding.tvName.text = item.fileName + "." + item.type
        binding.tvDetail.text = item.duration + " - " + DateUtils.convertByteToMB(item.size.toLong())
    }

    override fun initListener() {
        // Tapping viewSpace closes the dialog without calling the listener.
        binding.viewSpace.setOnClickListener {
            dismiss()
        }
        // Each option calls the listener before dismiss, so the callback runs while the dialog is
        // still showing. Hidden buttons keep their handlers but, being gone, cannot be tapped.
        binding.btnRename.setOnClick {
            listener.onRename(item)
            dismiss()
        }
        binding.btnRingtone.setOnClick {
            listener.onRingtone(item)
            dismiss()
        }
        binding.btnDelete.setOnClick {
            listener.onDelete(item)
            dismiss()
        }
        binding.btnShare.setOnClick {
            listener.onShare(item)
            dismiss()
        }
        binding.btnVoice.setOnClick {
            listener.onVoiceEffect(item)
            dismiss()
        }
        binding.btnDetail.setOnClick {
            listener.onDetail(item)
            dismiss()
        }
    }

    /**
     * Implemented by the caller; each method receives the same item the dialog was built with.
     */
    interface OnOptionListener {
        fun onRename(item: AudioModel)
        fun onRingtone(item: AudioModel)
        fun onDelete(item: AudioModel)
        fun onShare(item: AudioModel)
        fun onVoiceEffect(item: AudioModel)
        fun onDetail(item: AudioModel)
    }
}
