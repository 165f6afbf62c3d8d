/*
 * Builds a toast with a custom view. It inflates the toast layout, gives the root a background in
 * color_toast sized from the screen width, sets the message and pins the toast near the top of the
 * screen. makeText returns a plain Toast, not a CustomToast.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ToastCustomBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.createBackground

/**
 * The suppression covers the deprecated Toast.setView call that installs the custom layout.
 */
@Suppress("DEPRECATION")

class CustomToast(context: Context) : Toast(context) {
    companion object {
        fun makeText(
            context: Context,
            message: String,
            duration: Int
        ): Toast {
            // w is one percent of the screen width in pixels. On a 1080 px screen w = 10.8, so the
            // second createBackground argument is 162 and the top offset 15.556 * w truncates to
            // 168.
            val w = context.resources.displayMetrics.widthPixels / 100F
            val binding = ToastCustomBinding.inflate(LayoutInflater.from(context), null, false)
            binding.root.createBackground(
                intArrayOf(ContextCompat.getColor(context, R.color.color_toast)),
                (w * 15).toInt(),
                -1,
                -1
            )

            binding.tvToast.text = message
            val toast = Toast(context)
            toast.setDuration(duration)
            toast.setView(binding.root)
            // With Gravity.TOP the y offset pushes the toast that many pixels down from the top
            // edge.
            toast.setGravity(Gravity.TOP, 0, (w * 15.556f).toInt())

            return toast
        }
    }
}
