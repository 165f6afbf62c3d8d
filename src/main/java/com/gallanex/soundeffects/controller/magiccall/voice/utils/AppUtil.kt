/*
 * Groups app-level actions: asking for an update, sharing the app, opening the policy page,
 * creating a notification channel and drawing drawables into bitmaps. Links go through openUrl,
 * which tries the first address and falls back to a second one when nothing can open it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.UpdateAppDialog

object AppUtil {

    /** The app's privacy policy page; a placeholder until the owner supplies the real address. */
    const val POLICY_URL = "https://example.com/privacy-policy"

    /**
     * Built from the package name, so it follows whatever application id the app is installed
     * under.
     */
    private fun storeUrl(context: Context) =
        "https://play.google.com/store/apps/details?id=${context.packageName}"

    /**
     * Asks for an update with the non-cancelable update dialog; its button opens the app's
     * store page.
     */
    fun checkUpdate(activity: Activity) {
        // Showing a dialog over a finishing activity can fail, so nothing is shown then.
        if (activity.isFinishing) return
        UpdateAppDialog(activity) {
            // The market link opens a store app when one is installed; otherwise openUrl retries
            // with the web page.
            openUrl(activity, "market://details?id=${activity.packageName}", storeUrl(activity))
        }.show()
    }

    /** Opens the share sheet with the app's name and store link. */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + storeUrl(activity))
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
    }

    /** Opens the privacy policy in a browser. */
    fun openPolicy(activity: Activity) {
        openUrl(activity, POLICY_URL)
    }

    private fun openUrl(activity: Activity, url: String, fallbackUrl: String? = null) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // The fallback call passes no fallback of its own, so there is at most one retry
            // before the error is logged.
            if (fallbackUrl != null) openUrl(activity, fallbackUrl) else printLog(e)
        }
    }

    /** Creates the notification channel (Android 8 and later; earlier versions have none). */
    fun createChannelNotification(context: Context, importance: Int, channelId: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Calling this again with an existing id does not add a second channel.
        val channel = NotificationChannel(channelId, context.getString(R.string.app_name), importance)
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    /** Draws a drawable (vector or bitmap) into a new bitmap of its intrinsic size. */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        // Expects the resource to exist; a null drawable throws NullPointerException here.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        // Drawables without a size, such as colour drawables, report -1. The minimum of 1 keeps
        // createBitmap from rejecting them and gives a 1 x 1 bitmap.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
