/*
 * Shows a titled switch row that calls onClick when the switch turns on, while setChecked and
 * setEnable let callers drive its state. The change listener is attached in initView right after
 * inflation, which leaves initListener empty. The title comes from the pv_title attribute.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutPermissionViewBinding

class PermissionView(context: Context, attrs: AttributeSet) : BaseCustomView(context, attrs) {

    private lateinit var binding: LayoutPermissionViewBinding
    override fun getStyleableRes(): IntArray? {
        return R.styleable.PermissionView
    }

    override fun initView() {
        binding = LayoutPermissionViewBinding.inflate(LayoutInflater.from(context),this,true)

        // Only a change to checked calls onClick, and turning the switch off does nothing.
        // CompoundButton also reports changes made in code, so setChecked(true) on an unchecked
        // switch calls onClick too; on a switch that is already checked it does not.
        binding.switchPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                onClick()
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    var onClick: () -> Unit = {}

    override fun initStyleable(mTypedArray: TypedArray?) {
        mTypedArray?.let {
            try {
                if (it.hasValue(R.styleable.PermissionView_pv_title)) {
                    binding.tvTitle.text = it.getString(R.styleable.PermissionView_pv_title)
                }
            } finally {
                it.recycle()
            }
        }
    }

    fun setChecked(isChecked: Boolean = true){
        binding.switchPermission.isChecked = isChecked
    }

    /**
     * Disabling blocks user toggles, but setChecked can still change the state and so still fire
     * onClick.
     */
    fun setEnable(isEnable: Boolean = true){
        binding.switchPermission.isEnabled = isEnable
    }

}

fun PermissionView.setOnClick(onClick: () -> Unit) {
    this.onClick = onClick
}
