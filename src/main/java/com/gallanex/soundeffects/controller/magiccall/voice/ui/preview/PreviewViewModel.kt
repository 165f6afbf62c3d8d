/*
 * Empty view model for the preview screen; it adds nothing to BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.preview

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class PreviewViewModel : BaseViewModel() {
}
