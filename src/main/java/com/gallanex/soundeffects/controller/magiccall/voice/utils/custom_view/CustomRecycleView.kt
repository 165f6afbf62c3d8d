/*
 * A RecyclerView whose own touch handling can be switched off through isEnableScroll. When the
 * flag is false, both intercept and touch handling return false. The list then neither scrolls nor
 * takes gestures away from its children, and touches still reach the child views.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecycleView: RecyclerView {
    /**
     * The flag starts as true and is read on each event, so a change applies to the next touch.
     */
    var isEnableScroll: Boolean = true

    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Returning false here leaves the gesture with the child under the finger.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isEnableScroll) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isEnableScroll) {
            super.onTouchEvent(ev)
        } else false
    }
}
