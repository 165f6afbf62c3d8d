/*
 * Empty view model for the tutorial screen; all behaviour comes from BaseViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class TutorialViewModel : BaseViewModel()
