/*
 * Loading dialog that starts the imvLoading animation when its data is set up and does not take
 * input focus.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.content.Context
import android.view.WindowManager
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutDialogLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2

class DialogLoading(context: Context) : BaseDialogV2<LayoutDialogLoadingBinding>(
    LayoutDialogLoadingBinding::inflate,
    context
) {
    override fun initView() {
        // Cancelable is set to true, but the empty onBackPressed override below means the back key
        // does nothing here.
        setCancelable(true)
        // FLAG_NOT_FOCUSABLE keeps this window from getting input focus.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun initData() {
        binding.imvLoading.playAnimation()
    }

    override fun initListener() {}

    override fun onBackPressed() {
    }
}
