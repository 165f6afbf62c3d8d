/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.save

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class SavingViewModel : BaseViewModel() {
}
