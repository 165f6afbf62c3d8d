/*
 * A view model that adds no members to BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class SoundPrankViewModel : BaseViewModel() {
}
