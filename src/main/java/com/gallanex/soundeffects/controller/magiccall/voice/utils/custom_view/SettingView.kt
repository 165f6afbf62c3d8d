/*
 * Settings row built on BaseCustomView: initView inflates the binding into this view, and
 * initStyleable copies the XML title and icon onto it. initListener sends taps on the row
 * container, through onAvoidDoubleClick, to the action stored by setOnClick.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutSettingViewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

/**
 * One row of the settings screen: an icon (stv_icon) and a title (stv_title). A tap runs the
 * action given to setOnClick while the row is enabled.
 */
class SettingView(context: Context?, attrs: AttributeSet?) : BaseCustomView(context, attrs) {

    /**
     * lateinit with no initializer, so the binding set by initView during the superclass
     * constructor survives when this class's own initializers run afterwards.
     */
    private lateinit var binding: LayoutSettingViewBinding

    /**
     * This field is assigned after initListener has run. The listener reads the field at tap time,
     * so it still works, and a later setOnClick replaces the action.
     */
    private var onClick: () -> Unit = {}

    override fun getStyleableRes(): IntArray? {
        return R.styleable.SettingView
    }

    override fun initView() {
        binding = LayoutSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initStyleable(mTypedArray: TypedArray?) {
        mTypedArray?.let {
            try {
                // Each attribute is applied only when set, so otherwise the layout's own title and
                // icon remain.
                if (it.hasValue(R.styleable.SettingView_stv_title)) {
                    binding.tvTitle.text = it.getString(R.styleable.SettingView_stv_title)
                }
                if (it.hasValue(R.styleable.SettingView_stv_icon)) {
                    binding.imvIcon.setImageDrawable(it.getDrawable(R.styleable.SettingView_stv_icon))
                }
            } finally {
                // Recycled in finally, so the array goes back even when a read throws; it must not
                // be touched afterwards.
                it.recycle()
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.llItem.onAvoidDoubleClick {
            onClick()
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /**
     * A disabled row ignores taps until it is enabled again.
     */
    fun setEnable(isEnable: Boolean) {
        // Set on the tap target itself, since a disabled view delivers no clicks to its listener.
        binding.llItem.isEnabled = isEnable
    }
}
