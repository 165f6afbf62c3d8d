/*
 * Stores the rating state in its own private SharedPreferences file: a rated flag plus counters
 * for app opens and for returns, which callers compare to decide when to offer the rate dialog.
 * Every call looks the file up again through prefs. Writes use apply, so they reach disk in the
 * background while later reads in the process already see the new value.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Rating state and the counters that decide when the rate dialog is offered.
 */
object PreferencesUtils {

    private const val PREF_NAME = "PREFERENCES_RATE"
    private const val KEY_IS_RATE = "KEY_IS_RATE"
    private const val KEY_COUNT_OPEN_APP = "KEY_COUNT_OPEN_APP"
    private const val KEY_COUNT_BACK = "KEY_COUNT_BACK"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** True once the user has rated the app. */
    fun isRate(context: Context): Boolean = prefs(context).getBoolean(KEY_IS_RATE, false)

    /** Records that the user has rated, so the rate offers stop. */
    fun forceRate(context: Context) {
        prefs(context).edit().putBoolean(KEY_IS_RATE, true).apply()
    }

    fun increaseCountOpenApp(context: Context) {
        val prefs = prefs(context)
        // An unset count reads as 0, so the first call stores 1.
        prefs.edit().putInt(KEY_COUNT_OPEN_APP, prefs.getInt(KEY_COUNT_OPEN_APP, 0) + 1).apply()
    }

    /**
     * The return counter, starting at 1: callers offer the rate dialog when it reads 2, 4, 6 or 8
     * (the 2nd, 4th, 6th and 8th return) and increase it otherwise and when the dialog closes.
     */
    fun getCountBack(context: Context): Int = prefs(context).getInt(KEY_COUNT_BACK, 1)

    fun increaseCountBack(context: Context) {
        // Builds on getCountBack's default, so the first call stores 2, which is the first value
        // that offers the dialog.
        prefs(context).edit().putInt(KEY_COUNT_BACK, getCountBack(context) + 1).apply()
    }
}
