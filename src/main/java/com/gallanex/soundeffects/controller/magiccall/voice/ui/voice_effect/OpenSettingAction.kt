/*
 * Sends the user to the app's settings from the voice effect screen. Before doing so, it sets
 * isOpenSetting and calls disableAppResumeWithActivity for VoiceEffectActivity, so both are in
 * place before the activity is left.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import com.nlbn.ads.util.AppOpenManager
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.openSettingApplication
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlin.jvm.internal.Lambda

internal class OpenSettingAction(private val activity: VoiceEffectActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.isOpenSetting = true
        AppOpenManager.getInstance().disableAppResumeWithActivity(VoiceEffectActivity::class.java)
        openSettingApplication(activity)
        // rlNative.visible() is called only when native_voice_effect is set; otherwise the
        // container is left as it was.
        if (AdsInter.native_voice_effect) {
            activity.binding.apply {
                rlNative.visible()
            }
        }
    }
}
