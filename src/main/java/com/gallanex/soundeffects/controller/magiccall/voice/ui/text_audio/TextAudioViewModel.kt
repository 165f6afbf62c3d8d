/*
 * Declares a view model with no members of its own beyond BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class TextAudioViewModel : BaseViewModel() {
}
