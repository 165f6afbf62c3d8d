/*
 * Declares the app's persisted settings as mutable properties, plus flags stored under any key the
 * caller chooses. Top-level extensions add setter-style functions for callers that prefer a method
 * call. Each extension only forwards to the matching property.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.share_pref

import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse

interface VCSharePref {
    var isOpenFirstApp: Boolean
    var currentLanguage: LanguageResponse?
    var changeLanguage: Boolean
    var indexPrankSound: Int
    var curPrankSound: SoundPrankModel?
    var isGrantedPermission: Boolean
    var isCanAdsCollapse: Boolean
    var isBorderNative: Boolean
    /**
     * The key is free-form, so callers choose their own names; the implementation reads unset keys
     * as true.
     */
    fun isVisible(key: String): Boolean
    fun setVisible(key: String, value: Boolean)
    var isSelectedFavourite: Boolean
    var cbFetchInterval: Long
    var isOpenSetting: Boolean
}

// The Java-style accessors that some callers use.
fun VCSharePref.getCurrentLanguage() = currentLanguage
fun VCSharePref.setOpenFirstApp(value: Boolean) {
    isOpenFirstApp = value
}
fun VCSharePref.setSelectedFavourite(value: Boolean) {
    isSelectedFavourite = value
}
fun VCSharePref.setOpenSetting(value: Boolean) {
    isOpenSetting = value
}
