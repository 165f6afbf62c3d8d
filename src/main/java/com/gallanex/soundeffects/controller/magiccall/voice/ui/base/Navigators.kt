/*
 * Navigation contract implemented by the host. It moves between fragments by destination id or by
 * class, launches activities, navigates up, and receives fragment injection and resume events.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.os.Bundle

import androidx.annotation.IdRes

import kotlin.reflect.KClass

interface Navigators {
    /**
     * addToBackStack defaults to true, so callers must pass false to skip the back-stack entry.
     */
    fun navigate(@IdRes fragmentId: Int, bundle: Bundle? = null, addToBackStack: Boolean = true)
    fun switchFragment(fragment: KClass<*>, bundle: Bundle? = null, addToBackStack: Boolean = true)
    fun showActivity(activity: Class<*>, bundle: Bundle? = null)
    fun navigateUp()
    fun fragmentRequestInject(fragment: BaseFragment<*, *>)
    fun onFragmentResumed(fragment: BaseFragment<*, *>)
}
