/*
 * Base for full-window dialogs built from a data-binding layout. Subclasses supply the layout id
 * and the three hooks, and onCreate calls them in a fixed order, so dataBinding can be used in
 * initView and bindView but not in setLanguage.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the data-binding layout getContentView(). When it is first shown,
 * setLanguage runs before the layout is inflated, then initView and bindView.
 */
abstract class BaseDialog<DB : ViewDataBinding>(
    activity: Activity,
    private val cancelable: Boolean,
) : Dialog(activity) {

    protected lateinit var dataBinding: DB

    abstract fun getContentView(): Int
    abstract fun setLanguage()
    abstract fun initView()
    abstract fun bindView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setLanguage()
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentView(), null, false)
        setContentView(dataBinding.root)
        // Removes the default dialog frame so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        initView()
        bindView()
    }
}
