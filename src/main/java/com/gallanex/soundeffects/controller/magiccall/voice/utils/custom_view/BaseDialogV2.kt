/*
 * A dialog base class that lazily inflates a view binding and sets up its window in onCreate: full
 * width, content height, hidden navigation bar, resizing for the keyboard and a transparent
 * background. After that setup it calls the subclass hooks initView, initData and initListener, in
 * that order. A subclass supplies only the binding factory and those three hooks.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.R

abstract class BaseDialogV2<B : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> B,
    context: Context,
    private val isCancelable: Boolean = false
) : Dialog(context) {

    /**
     * The binding is built on first access, which is setContentView in onCreate, so every hook
     * sees that same instance.
     */
    protected val binding: B by lazy { bindingFactory(layoutInflater) }

    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Keep the navigation bar hidden while the dialog is shown
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Assigning the attributes back makes the window apply the width and height set above.
        window!!.attributes = attributes
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_transparent))
        // With false, touching outside does not cancel the dialog.
        setCancelable(isCancelable)
        // The hooks run only after the binding is inflated and the window is configured, so they
        // can use both.
        initView()
        initData()
        initListener()
    }

    /**
     * This calls dismiss directly, so Back closes the dialog even when isCancelable is false.
     */
    open override fun onBackPressed() {
        dismiss()
    }
}
