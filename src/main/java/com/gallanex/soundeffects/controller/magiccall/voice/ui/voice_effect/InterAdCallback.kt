/*
 * Ad callback for the voice effect interstitial; onNextAction runs the given function after the
 * base handling.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import com.nlbn.ads.callback.AdCallback
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter

class InterAdCallback(private val func: Function0<Unit>,private val activity: VoiceEffectActivity,) : AdCallback() {
    override fun onNextAction() {
        super.onNextAction()
        func.invoke()
    }

    /**
     * Clears the stored ad, sets timeLast to the close time and starts loading a replacement for
     * this activity.
     */
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        AdsInter.interVoiceEffect = null
        AdsInter.timeLast = System.currentTimeMillis()
        AdsInter.loadAdsInterVoiceEffect(activity)
    }
}
