/*
 * Callback with one success path and one error path, both carrying no data.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

interface BaseCallback {
    fun onSuccess()
    fun onError()
}
