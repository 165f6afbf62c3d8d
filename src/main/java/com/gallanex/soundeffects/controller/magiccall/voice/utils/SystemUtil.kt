/*
 * Reads the saved language from the app's shared preferences and pushes its locale into both the
 * process default and the given activity's resources.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.app.Activity
import android.content.res.Configuration
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import java.util.Locale

object SystemUtil {

    /**
     * Applies the saved app language to the activity's resources, so views inflated afterwards
     * use it. Does nothing when no language has been saved.
     */
    fun setLocale(activity: Activity) {
        val locale = VCSharePrefImpl(activity).currentLanguage?.locale ?: return
        Locale.setDefault(locale)
        val resources = activity.resources
        // A copy is changed and then written back with updateConfiguration, which alters these
        // resources in place, whereas changeLanguage creates a new context.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
