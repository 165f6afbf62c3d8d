/*
 * Wraps a PopupWindow around an inflated layout and lets the listener set up the views. It then
 * gives every outermost view with an id a click listener that reports the id and dismisses the
 * popup.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup built from a layout. Each outermost view with an id is a menu item: tapping it calls
 * onClick with that id and closes the popup (taps on its children reach it too).
 */
class BasePopupMenu(
    context: Context,
    layout: Int,
    private val listener: PopupMenuCustomOnClickListener,
) {
    interface PopupMenuCustomOnClickListener {
        fun initView(v: View)
        fun onClick(menuItemId: Int, v: View)
    }

    /**
     * Inflated with no parent, so the root's layout params are dropped and the popup wraps its
     * content.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(layout, null)

    private val popupWindow = PopupWindow(
        contentView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    ).apply {
        // A background lets a touch outside dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    init {
        // initView runs first, so any click listeners it sets on item views are replaced by
        // bindItems.
        listener.initView(contentView)
        bindItems(contentView, isRoot = true)
    }

    private fun bindItems(view: View, isRoot: Boolean) {
        // The root is never an item. Recursion stops at the first view with an id, so a child with
        // id B under item A gets no listener of its own.
        if (!isRoot && view.id != View.NO_ID) {
            view.setOnClickListener {
                listener.onClick(it.id, it)
                popupWindow.dismiss()
            }
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) bindItems(view.getChildAt(i), isRoot = false)
        }
    }

    /** Shows the popup below the anchor, its right edge on the anchor's right edge. */
    fun showRight(anchor: View) {
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END)
    }
}
