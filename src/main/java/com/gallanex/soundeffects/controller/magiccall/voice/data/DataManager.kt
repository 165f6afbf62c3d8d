/*
 * Declares no members of its own beyond those it inherits from IPreferenceHelper.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data

import com.gallanex.soundeffects.controller.magiccall.voice.data.local.IPreferenceHelper

interface DataManager : IPreferenceHelper
