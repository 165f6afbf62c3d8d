/*
 * Subclasses BaseViewModel without adding members; its behaviour is entirely inherited.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel

class FileOpenViewModel : BaseViewModel()
