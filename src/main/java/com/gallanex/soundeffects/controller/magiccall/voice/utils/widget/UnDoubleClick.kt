/*
 * A click listener that drops clicks arriving within defaultInterval milliseconds of the last
 * accepted one, measured with the monotonic elapsedRealtime clock.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.os.SystemClock
import android.view.View

class UnDoubleClick(
    private var defaultInterval: Int = 800,
    private val onUnDoubleClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onUnDoubleClick(v)
    }
}
