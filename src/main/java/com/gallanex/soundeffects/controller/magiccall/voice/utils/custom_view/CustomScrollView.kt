/*
 * A ScrollView with the same switch as CustomRecycleView. When isEnableScroll is false, it neither
 * intercepts nor handles touches, so it does not scroll while its children still get events. A
 * top-level extension sets the flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {
    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var isEnableScroll: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isEnableScroll) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    /**
     * Returning false for the down event means this view gets no further events from that gesture.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isEnableScroll) {
            super.onTouchEvent(ev)
        } else false
    }
}

/**
 * This only writes isEnableScroll, so it has the same effect as assigning the property directly.
 */
fun CustomScrollView.setEnableScroll(enable: Boolean) {
    isEnableScroll = enable
}
