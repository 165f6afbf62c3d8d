/*
 * Hands the binding's inflate reference to BaseDialogV2 and wires only listeners, since initView
 * and initData do nothing. The cancel button and the back key share one path through close(),
 * which runs onClose and then dismisses.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.app.Activity
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutOpenSettingDialogBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

/**
 * Tells the user that a permission was denied for good and offers to open the app's settings.
 * The open button runs onOpen; closing (the close button or back) runs the onClose callback.
 * Either way the dialog is dismissed afterwards.
 */
class OpenSettingDialog(val activity: Activity, val onOpen: () -> Unit) :
    BaseDialogV2<LayoutOpenSettingDialogBinding>(LayoutOpenSettingDialogBinding::inflate, activity) {

    /**
     * Defaults to a no-op, so closing works even if setOnClose is never called. A later call to
     * setOnClose replaces the earlier callback.
     */
    private var onClose: () -> Unit = {}

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun initView() {}

    override fun initData() {}

    override fun initListener() {
        binding.tvGo.onAvoidDoubleClick {
            onOpen()
            // onOpen runs first, and onClose is not called on this path.
            dismiss()
        }
        binding.tvCancel.onAvoidDoubleClick {
            close()
        }
    }

    /**
     * Overrides back without calling super, so back goes through close and runs onClose before
     * dismissing.
     */
    override fun onBackPressed() {
        close()
    }

    private fun close() {
        onClose()
        dismiss()
    }
}
