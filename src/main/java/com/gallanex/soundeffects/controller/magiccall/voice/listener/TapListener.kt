/*
 * Debounces clicks with the monotonic elapsed-realtime clock: a subclass's onTap runs only when
 * more than 300 ms have passed since the previous click.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.listener

import android.os.SystemClock
import android.view.View

abstract class TapListener : View.OnClickListener {
    private var lastClickTime = 0L
    private var now = 0L
    override fun onClick(v: View?) {
        now = SystemClock.elapsedRealtime()
        if (now - lastClickTime > DEBOUNCE) {
            onTap(v)
        }
        // This is stored even for dropped clicks, so taps 200 ms apart keep being dropped after
        // the first one.
        lastClickTime = now
    }

    abstract fun onTap(v: View?)

    companion object {
        private const val DEBOUNCE = 300L
    }
}
