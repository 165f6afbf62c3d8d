/*
 * Implements VCSharePref on one private SharedPreferences file. Each property reads its own key
 * with a fixed default and writes through the setBoolean, setInt, setLong and setString helpers.
 * The language and the current prank sound are stored as Gson JSON strings and decoded again on
 * every read. Every access is a safe call on a nullable preferences reference, with the default
 * used after the elvis operator.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.share_pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setBoolean
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setInt
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setLong
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setString

class VCSharePrefImpl(context: Context) : VCSharePref {
    /**
     * Nullable in type only: it is assigned once here, and each accessor falls back to its default
     * if it is null.
     */
    private var sharePref: SharedPreferences? =
        context.getSharedPreferences(SHARE_PREF, Context.MODE_PRIVATE)

    override var isOpenFirstApp: Boolean
        get() = sharePref?.getBoolean(SHARE_PREF_OPEN_FIRST_APP, false) ?: false
        set(value) {
            sharePref?.setBoolean(SHARE_PREF_OPEN_FIRST_APP, value)
        }

    /**
     * A missing key gives a null string, and Gson returns null for it. Malformed or incompatible
     * JSON throws, is caught and also yields null.
     */
    override var currentLanguage: LanguageResponse?
        get() {
            try {
                val gson = Gson()
                val data = sharePref?.getString(SHARE_PREF_CURRENT_LANGUAGE, null)
                return gson.fromJson(data, LanguageResponse::class.java)
            } catch (e: Exception) {
            }
            return null
        }
        set(value) {
            // Assigning null stores the JSON text "null", which the getter decodes back to null.
            sharePref?.setString(SHARE_PREF_CURRENT_LANGUAGE, Gson().toJson(value))
        }

    override var changeLanguage: Boolean
        get() = sharePref?.getBoolean(SHARE_PREF_CHANGE_LANGUAGE, false) ?: false
        set(value) {
            sharePref?.setBoolean(SHARE_PREF_CHANGE_LANGUAGE, value)
        }

    /**
     * Reads -1 until something is stored, so callers must handle -1 rather than a valid index.
     */
    override var indexPrankSound: Int
        get() = sharePref?.getInt(SHARE_PREF_INDEX_PRANK_SOUND, -1) ?: -1
        set(value) {
            sharePref?.setInt(SHARE_PREF_INDEX_PRANK_SOUND, value)
        }
    override var curPrankSound: SoundPrankModel?
        get() {
            try {
                val gson = Gson()
                val data = sharePref?.getString(SHARE_PREF_CUR_SOUND_PRANK, null)
                return gson.fromJson(data, SoundPrankModel::class.java)
            } catch (e: Exception) {
            }
            return null
        }
        set(value) {
            sharePref?.setString(SHARE_PREF_CUR_SOUND_PRANK, Gson().toJson(value))
        }

    override var isGrantedPermission: Boolean
        get() = sharePref?.getBoolean(SHARE_PREF_GRANTED_PERMISSION, false) ?: false
        set(value) {
            sharePref?.setBoolean(SHARE_PREF_GRANTED_PERMISSION, value)
        }

    /**
     * Unlike the other flags, this one defaults to true when never set.
     */
    override var isCanAdsCollapse: Boolean
        get() = sharePref?.getBoolean(SHARE_PREF_ADS_COLLAPSE, true) ?: true
        set(value) {
            sharePref?.setBoolean(SHARE_PREF_ADS_COLLAPSE, value)
        }

    override var isBorderNative: Boolean
        get() = sharePref?.getBoolean(IS_BORDER_NATIVE, false) ?: false
        set(value) {
            sharePref?.setBoolean(IS_BORDER_NATIVE, value)
        }

    /**
     * Any key never written reads as true. These keys share the file with the fixed keys below, so
     * passing one of those names would read or overwrite that setting.
     */
    override fun isVisible(key: String): Boolean {
        return sharePref?.getBoolean(key, true) ?: true
    }

    override fun setVisible(key: String, value: Boolean) {
        sharePref?.setBoolean(key, value)
    }

    override var isSelectedFavourite: Boolean
        get() = sharePref?.getBoolean(SELECTED_FAVOURITE, false) ?: false
        set(value) {
            sharePref?.setBoolean(SELECTED_FAVOURITE, value)
        }

    override var cbFetchInterval: Long
        get() = sharePref?.getLong(CB_FETCH_INTERVAL, 15L) ?: 15L
        set(value) {
            sharePref?.setLong(CB_FETCH_INTERVAL, value)
        }

    override var isOpenSetting: Boolean
        get() = sharePref?.getBoolean(OPEN_SETTING, false) ?: false
        set(value) {
            sharePref?.setBoolean(OPEN_SETTING, value)
        }

    companion object {
        const val CB_FETCH_INTERVAL = "CB_FETCH_INTERVAL"
        const val SELECTED_FAVOURITE = "SELECTED_FAVOURITE"
        /**
         * Name of the preferences file; changing it makes all previously saved values unreachable.
         */
        const val SHARE_PREF = "SHARE_PREF_147_VOICE_CHANGER"
        const val SHARE_PREF_OPEN_FIRST_APP = "SHARE_PREF_OPEN_FIRST_APP"
        const val SHARE_PREF_CURRENT_LANGUAGE = "SHARE_PREF_CURRENT_LANGUAGE"
        const val SHARE_PREF_CHANGE_LANGUAGE = "SHARE_PREF_CHANGE_LANGUAGE"
        const val SHARE_PREF_INDEX_PRANK_SOUND = "SHARE_PREF_INDEX_PRANK_SOUND"
        const val SHARE_PREF_CUR_SOUND_PRANK = "SHARE_PREF_CUR_SOUND_PRANK"
        const val SHARE_PREF_ADS_COLLAPSE = "SHARE_PREF_ADS_COLLAPSE"
        const val SHARE_PREF_GRANTED_PERMISSION = "SHARE_PREF_GRANTED_PERMISSION"
        const val TIME_SHOW_ADS_INTER_BEFORE = "TIME_SHOW_ADS_INTER_BEFORE"
        const val IS_BORDER_NATIVE = "IS_BORDER_NATIVE"
        const val OPEN_SETTING = "OPEN_SETTING"
    }
}
