/*
 * Plain-function and extension forms of this package's dialog setup and logging helpers, each
 * forwarding its receiver or first argument unchanged.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.view.View
import androidx.appcompat.app.AlertDialog

// Helpers of this package in the forms that some callers use.

fun setUpDialog(dialog: AlertDialog, view: View, isCancel: Boolean) = dialog.setUpDialog(view, isCancel)

fun Any?.printLog() = printLog(this)
