/*
 * Template for self-inflating views: the base constructor runs the subclass hooks in a fixed
 * order. The hooks run inside the superclass constructor, before the subclass's own property
 * initializers, so they must not rely on fields that have initializers.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view that inflates its own layout. Construction runs initView, then reads the attributes of
 * getStyleableRes() into initStyleable (which recycles the array), then initData and initListener.
 */
abstract class BaseCustomView(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context!!, attrs) {

    init {
        // initView goes first so the inflated views exist when initStyleable applies attributes to
        // them.
        initView()
        val styleable = getStyleableRes()
        initStyleable(styleable?.let { context!!.obtainStyledAttributes(attrs, it) })
        initData()
        initListener()
    }

    abstract fun getStyleableRes(): IntArray?

    abstract fun initView()

    abstract fun initStyleable(mTypedArray: TypedArray?)

    abstract fun initData()

    abstract fun initListener()
}
