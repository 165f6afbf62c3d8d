/*
 * A permission screen with no view or data setup, whose only behaviour is its back arrow.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.single_permission

import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySinglePermissionBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class SinglePermissionActivity :
    BaseActivityV2<ActivitySinglePermissionBinding>(ActivitySinglePermissionBinding::inflate) {
    override fun initView() {
    }

    override fun initListener() {
        // The back arrow goes through onBackPressed, so any back handling registered on the
        // activity also runs.
        binding.imvBack.onAvoidDoubleClick {
            onBackPressed()
        }
    }

    override fun initData() {
    }
}
