/*
 * Accepts any value, null included; its body is empty, so nothing happens.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

fun printLog(message: Any?) {
}
