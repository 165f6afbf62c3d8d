/*
 * Small platform helpers: screen width from display metrics, a check for characters a file name
 * cannot hold, and the write-settings permission pair. checkSystemWritePermission tells a caller
 * whether to send the user to openAndroidPermissionsMenu. That call returns at once and carries no
 * result, so the caller has to check again once the user comes back.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Screen width in pixels. */
fun Activity.getWidthMetrics(): Int = resources.displayMetrics.widthPixels

/** Screen width in pixels. */
@JvmName("getWidthMetricsOf")
fun getWidthMetrics(activity: Activity): Int = activity.getWidthMetrics()

/** Characters a file name cannot hold on Android's shared storage. */
private const val FILE_NAME_RESERVED = "\\/:*?\"<>|"

/** True when the name has a character a file name cannot hold (reserved or control). */
fun hasSpecialCharacter(name: String): Boolean =
    name.any { it in FILE_NAME_RESERVED || it.code < 0x20 || it.code == 0x7f }

/** Whether the app may change system settings (always true before Android 6). */
fun checkSystemWritePermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(context) else true

/** Opens the system screen where the user lets this app change system settings. */
fun openAndroidPermissionsMenu(activity: Activity) {
    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
    // The package URI opens this app's own toggle on the write-settings screen, rather than the
    // list of all apps.
    intent.data = Uri.parse("package:" + activity.packageName)
    activity.startActivity(intent)
}
