/*
 * Implements DataManager by handing every IPreferenceHelper member to the helper passed into the
 * constructor.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data

import com.gallanex.soundeffects.controller.magiccall.voice.data.local.IPreferenceHelper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(private val mPreferencesHelper: IPreferenceHelper) :
    DataManager,
    IPreferenceHelper by mPreferencesHelper
