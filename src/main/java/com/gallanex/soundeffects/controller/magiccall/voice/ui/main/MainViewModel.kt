/*
 * Subclasses BaseViewModel without adding members; its behaviour is entirely inherited.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.main

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class MainViewModel : BaseViewModel()
