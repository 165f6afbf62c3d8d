/*
 * Helpers for runtime and storage permissions. requestPermission checks one permission and either
 * runs the callback or asks for it. requestPermissionFileManager asks for broad file access by the
 * route the Android version needs, and checkPermissionFileManager reports the matching state, so a
 * caller can check, ask, and check again when the answer comes back. showDialogConfirmRequest
 * explains the need first and then calls back to start the request.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * callback runs at once only when the permission is already granted. Otherwise this only asks, the
 * answer arrives under requestCode, and callback is not invoked.
 */
fun Activity.requestPermission(permission: String, requestCode: Int, callback: () -> Unit) {
    // Any result other than PERMISSION_GRANTED leads to a request.
    when (ContextCompat.checkSelfPermission(this, permission)) {
        PackageManager.PERMISSION_GRANTED -> callback()
        else -> ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }
}

/**
 * On R and above the answer comes back through onActivityResult with request, so the caller reads
 * the state with checkPermissionFileManager. Below R it comes back through
 * onRequestPermissionsResult.
 */
fun Activity.requestPermissionFileManager(request: Int) {
    // From Android 11 (R), broad file access is the all-files-access special permission, granted
    // on a Settings screen rather than through a runtime dialog.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Points the Settings screen at this app's own entry.
            intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))

            // Throws when no activity handles the intent, which sends control to the catch.
            startActivityForResult(intent, request)

        } catch (e: Exception) {
            // If the per-app screen cannot be started, this opens the general all-files-access
            // list instead.
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            startActivityForResult(intent, request)
        }

    } else ActivityCompat.requestPermissions(
        this, arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ), request
    )
}

/**
 * On R and above only the all-files-access state counts. Below R, both storage permissions must be
 * granted.
 */
fun Activity.checkPermissionFileManager(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        val readState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        readState == PackageManager.PERMISSION_GRANTED && writeState == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * The dialog is not cancelable, so it closes only through Yes, which runs callback.
 */
fun showDialogConfirmRequest(activity: AppCompatActivity, callback: () -> Unit) {
    activity.run {
        // The title, message and button text are fixed English strings, not resources.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("App Permissions")
            .setMessage("The app scans Video files in File Storage.\nSo we need to use Storage Management permission to be able to use them from the device's File Storage.")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> callback() }
            .create().show()
    }
}
