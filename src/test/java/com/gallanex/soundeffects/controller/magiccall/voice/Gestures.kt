/*
 * Robolectric gestures and reads for flow tests. They list a RecyclerView's visible rows, tap
 * compound views, drag a pager, and answer an IntentSender confirmation. The Host extensions move
 * virtual time through Host.run, so queued work and animations progress between events.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** What a user does and sees on a screen, for the flow tests. */

/** The rows a list shows, top to bottom, as "title | detail". */
fun RecyclerView.rows(): List<String> = (0 until childCount).map { getChildAt(it) }.sortedBy { it.top }.map {
    // Only laid-out children are read. They are sorted by top, so the order follows the screen
    // rather than the child index. A row without tv_name or tv_detail throws.
    it.findViewById<TextView>(R.id.tv_name)!!.text.toString() + " | " + it.findViewById<TextView>(R.id.tv_detail)!!.text
}

/** The row whose title is [title]. */
fun RecyclerView.row(title: String): View = (0 until childCount).map { getChildAt(it) }
    .first { it.findViewById<TextView>(R.id.tv_name)!!.text == title }

/** A tap: on the view, or on the first inner view that takes taps (the app's compound views). */
fun View.press() {
    // The tap goes down only through first children. A group without a listener hands it to child
    // 0, and a leaf view is clicked even when it has no listener.
    if (hasOnClickListeners() || this !is ViewGroup) performClick() else getChildAt(0).press()
}

/** The resource an ImageView was last given. */
val ImageView.shownResource: Int get() = shadowOf(drawable).createdFromResId

/** A finger drag across [pager]: to the next page (leftwards) or back to the previous one. */
fun Host.swipe(pager: View, toNext: Boolean) {
    // Example: a pager 1000 px wide with toNext drags from x 800 to x 100 in ten moves of 70 px,
    // 10 ms apart, then waits a second for the page to settle.
    val y = pager.height / 2f
    val from = pager.width * if (toNext) 0.8f else 0.2f
    val to = pager.width * if (toNext) 0.1f else 0.9f
    val down = SystemClock.uptimeMillis()
    pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
    for (step in 1..10) {
        run(10)
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0))
    }
    pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0))
    run(1000)
}

/** The user answers the system's confirmation screen that [activity] asked for through an IntentSender. */
fun Host.answerSystemRequest(activity: Activity, allow: Boolean) {
    // This throws if the activity never started an IntentSender request. The recorded request code
    // is returned with the chosen result.
    val request = shadowOf(activity).lastIntentSenderRequest!!
    shadowOf(activity).callOnActivityResult(request.requestCode, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    run(1000)
}
