/*
 * Configures an AlertDialog with no title, a transparent background and a custom view, then shows
 * it while keeping the navigation bar hidden.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

fun AlertDialog.setUpDialog(view: View, isCancel : Boolean) {
    this.setCancelable(isCancel)
    // Window features must be requested before the dialog is shown, so this runs ahead of show().
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    this.setView(view)
    // Keep the window unfocusable while showing so the navigation bar stays hidden
    this.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    this.show();

    this.window?.decorView?.systemUiVisibility =
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    // Cleared only after show() and the immersive flags are set, so the dialog can take focus for
    // input again.
    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
}
