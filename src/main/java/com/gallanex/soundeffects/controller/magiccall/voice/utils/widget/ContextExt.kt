/*
 * Checks network connectivity and the storage and recording permissions through the receiver
 * context, reading the current system state on every call with nothing cached.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.isNetwork(): Boolean {
    // activeNetworkInfo is read twice; if the network drops between the reads, the safe call turns
    // the second null into false.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // False when there is no active network or it is not connected.
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.isConnected == true
}


fun Context.checkPermissionStorage(): Boolean {
    val result: Boolean
    // Below API 33 only write storage is checked, not read as isGrantedStorage also requires; from
    // 33 only audio media read is checked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        val writePermission = ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
        result = writePermission == PackageManager.PERMISSION_GRANTED
    } else {
        val audioPermission = ContextCompat.checkSelfPermission(this, permission.READ_MEDIA_AUDIO)
        result = audioPermission == PackageManager.PERMISSION_GRANTED
    }
    return result
}

fun Context.checkPermissionRecord(): Boolean {
    // ActivityCompat inherits checkSelfPermission from ContextCompat, so this is the same check
    // the storage helper uses, and a grant revoked in system settings shows up on the next call.
    return ActivityCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
