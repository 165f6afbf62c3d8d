/*
 * Operations a fragment host exposes: a loading indicator, launching activities, and its Context.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context
import android.os.Bundle

interface IFragmentCallback {
    fun showLoading()
    fun hideLoading()
    fun showActivity(act: Class<*>, bundle: Bundle? = null)
    val context:Context
}
