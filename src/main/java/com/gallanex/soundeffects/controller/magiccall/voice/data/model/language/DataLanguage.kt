/*
 * Builds the fixed set of app languages and marks as checked the one whose locale matches the
 * language saved in preferences.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model.language

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import java.util.Locale

object DataLanguage {

    private const val FLAG_FOLDER = "flag"

    /**
     * The languages the app offers, each a new instance; the saved language, if any, is checked.
     */
    fun getListLanguage(context: Context): MutableList<LanguageResponse> {
        // Null when nothing is saved, and then every entry stays unchecked, since no Locale equals
        // null.
        val current = VCSharePrefImpl(context).currentLanguage?.locale
        // Locale equality compares language, country and variant, so a saved locale of en_US would
        // leave English unchecked; onEach returns the same list after setting the flags.
        return mutableListOf(
            LanguageResponse("English", "English", FLAG_FOLDER, locale = Locale("en")),
            LanguageResponse("French", "Français", FLAG_FOLDER, locale = Locale("fr")),
            LanguageResponse("German", "Deutsch", FLAG_FOLDER, locale = Locale("de")),
            LanguageResponse("Hindi", "हिन्दी", FLAG_FOLDER, locale = Locale("hi")),
            LanguageResponse("Indonesia", "Bahasa Indonesia", FLAG_FOLDER, locale = Locale("in")),
            LanguageResponse("Portuguese", "Português", FLAG_FOLDER, locale = Locale("pt")),
            LanguageResponse("Spanish", "Español", FLAG_FOLDER, locale = Locale("es")),
        ).onEach { it.isCheck = it.locale == current }
    }
}
