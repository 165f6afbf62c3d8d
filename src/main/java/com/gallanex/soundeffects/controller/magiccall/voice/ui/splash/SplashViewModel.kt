/*
 * The splash screen's view model, adding nothing to BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.splash

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
}
