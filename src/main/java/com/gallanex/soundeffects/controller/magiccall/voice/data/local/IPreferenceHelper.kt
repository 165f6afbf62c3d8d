/*
 * Declares paired getters and setters for a stored token and a guide flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.local

interface IPreferenceHelper {
    fun getToken(): String?
    fun setToken(token: String?)

    fun getGuide(): Boolean
    fun setGuide(guide: Boolean)
}
