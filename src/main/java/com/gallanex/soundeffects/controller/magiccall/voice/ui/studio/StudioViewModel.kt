/*
 * Declares the studio screen's view model, adding nothing beyond its base class.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class StudioViewModel : BaseViewModel()
