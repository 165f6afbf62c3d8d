/*
 * Bottom sheet base that inflates the subclass layout in setupDialog, makes it the dialog content,
 * and applies sheetCancelable. It then calls initView before bindView. The sheet theme is fixed
 * for every subclass.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallanex.soundeffects.controller.magiccall.voice.R

/**
 * sheetCancelable decides whether the sheet can be dismissed by back press or by touching outside.
 */
abstract class BaseBottomSheetDialog<DB : ViewDataBinding>(
    activity: Activity,
    var sheetCancelable: Boolean
) : BottomSheetDialogFragment() {
    /**
     * Usable only from setupDialog onward; reading it earlier throws.
     */
    lateinit var dataBinding: DB

    abstract fun getContentView(): Int
    abstract fun bindView()
    abstract fun initView()

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getContentView(),
            null,
            false
        )
        dialog.setContentView(dataBinding.root)
        setCancelable(sheetCancelable)
        initView()
        bindView()
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

}
