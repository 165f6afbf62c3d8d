/*
 * Holds distinct integer request codes, one for each kind of permission request.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

object RequestKey {
    const val REQUEST_PERMISSION_RECORD = 1000
    const val REQUEST_PERMISSION_STORAGE = 1001
    const val REQUEST_PERMISSION_STORAGE_API_33 = 1003
    const val REQUEST_PERMISSION_CAMERA = 1005
}
