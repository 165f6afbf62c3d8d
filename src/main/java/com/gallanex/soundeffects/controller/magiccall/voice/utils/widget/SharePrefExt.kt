/*
 * Wrappers that write SharedPreferences values through apply(), which updates memory at once and
 * persists asynchronously, and reads with default values.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.content.SharedPreferences

fun SharedPreferences.setInt(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.getInt(key: String, defaultValue: Int = 0): Int {
    // With both arguments given, the SharedPreferences member wins over this extension, so the
    // call does not recurse.
    return getInt(key, defaultValue)
}

fun SharedPreferences.setBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return getBoolean(key, defaultValue)
}

fun SharedPreferences.setString(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.getString(key: String, defaultValue: String = ""): String {
    // The non-null default is returned for a missing key, which the !! relies on.
    return getString(key, defaultValue)!!
}

fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}

fun SharedPreferences.clearAll() {
    edit().clear().apply()
}

fun SharedPreferences.setLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

fun SharedPreferences.getLong(key: String, defaultValue: Long = 0): Long {
    return getLong(key, defaultValue)
}
