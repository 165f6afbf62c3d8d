/*
 * Annotation kept at runtime; PreferencesHelper tags its file-name constructor parameter with it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.local

@Retention(AnnotationRetention.RUNTIME)
internal annotation class PreferenceInfo
