/*
 * Holds string key constants whose values equal their own names, so no two keys collide.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

object IntentKey {
    const val KEY_OPEN_LANGUAGE_FROM_SETTING = "KEY_OPEN_LANGUAGE_FROM_SETTING"
    const val KEY_OPEN_IN_APP = "KEY_OPEN_IN_APP"
    const val KEY_CHANGE_LANGUAGE = "KEY_CHANGE_LANGUAGE"
    const val IS_SELECTED_FAVORITE = "IS_SELECTED_FAVORITE"
}
