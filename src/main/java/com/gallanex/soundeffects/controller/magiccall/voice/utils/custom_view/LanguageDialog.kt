/*
 * Lists LanguageDialogModel entries in a dialog, hands the picked entry to onClick, then closes.
 * The adapter is created lazily on first use in initView, filled in initData and wired in
 * initListener. Tapping llDialog closes the dialog without a pick.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutLanguageDialogBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter.LanguageDialogAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter.LanguageDialogModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter.setOnClick

class LanguageDialog(context:Context,val listData:List<LanguageDialogModel>):
    BaseDialogV2<LayoutLanguageDialogBinding>(LayoutLanguageDialogBinding::inflate,context) {
    private val languageDialogAdapter by lazy {
        LanguageDialogAdapter(context)
    }
    /**
     * No-op by default, so assign it directly or through setOnClick before a row is tapped, or the
     * choice is dropped.
     */
    var onClick: (LanguageDialogModel) -> Unit = {}
    override fun initView() {
        binding.rcvLanguage.adapter = languageDialogAdapter
    }

    override fun initData() {
        // toMutableList hands the adapter a new list, so changes the adapter makes to it do not
        // reach listData.
        languageDialogAdapter.setData(listData.toMutableList())
    }

    override fun initListener() {
        languageDialogAdapter.setOnClick {
            onClick(it)
            dismiss()
        }
        binding.llDialog.onAvoidDoubleClick {
            dismiss()
        }
    }

}

fun LanguageDialog.setOnClick(onClick: (LanguageDialogModel) -> Unit) {
    this.onClick = onClick
}
