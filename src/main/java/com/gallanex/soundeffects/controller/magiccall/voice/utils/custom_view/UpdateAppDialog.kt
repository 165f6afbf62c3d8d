/*
 * Shows an update prompt that outside taps and the back key cannot dismiss, so its update button,
 * which calls the onClick passed to the constructor, is the user's action. The button does not
 * dismiss the dialog itself, which leaves what happens next to onClick.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogUpdateAppBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class UpdateAppDialog(context: Context, val  onClick: () -> Unit = {}) : BaseDialogV2<DialogUpdateAppBinding>(DialogUpdateAppBinding::inflate, context) {
    override fun initView() {
        setCancelable(false)
    }

    // BaseDialogV2 dismisses on back even when not cancelable; this dialog stays.
    override fun onBackPressed() {
    }

    override fun initData() {
    }

    override fun initListener() {
        // onClick defaults to an empty lambda, so a dialog built without one has a button that
        // does nothing.
        binding.btnUpdate.onAvoidDoubleClick {
            onClick.invoke()
        }
    }
}
