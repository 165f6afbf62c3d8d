/*
 * Shows a button-style view that inflates its own layout into itself, takes its title and
 * background from XML attributes, and passes taps on its container to a replaceable onClick
 * lambda. initStyleable and initListener both use the lateinit binding, so initView must have
 * inflated it before either runs. Taps go through onAvoidDoubleClick before they reach onClick.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutMainButtonViewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class MainButtonView(context: Context, attrs: AttributeSet) : BaseCustomView(context, attrs) {

    private lateinit var binding: LayoutMainButtonViewBinding
    override fun getStyleableRes(): IntArray? {
        return R.styleable.MainButtonView
    }

    override fun initView() {
        binding = LayoutMainButtonViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initData() {

    }

    override fun initListener() {
        // The lambda reads the onClick property at tap time, so a handler set later through
        // setOnClick still takes effect.
        binding.clBtn.onAvoidDoubleClick {
            onClick()
        }
    }

    /**
     * A null array applies nothing, and attributes left out of the XML keep the layout's defaults.
     * The array is recycled in finally, so it is released even if a read throws, and it must not
     * be read after that.
     */
    override fun initStyleable(mTypedArray: TypedArray?) {
        mTypedArray?.let {
            try {
                if (it.hasValue(R.styleable.MainButtonView_mbtn_title)) {
                    binding.tvTitle.text = it.getString(R.styleable.MainButtonView_mbtn_title)
                }
                if (it.hasValue(R.styleable.MainButtonView_mbtn_bg)) {
                    binding.clBtn.setBackgroundDrawable(it.getDrawable(R.styleable.MainButtonView_mbtn_bg))
                }
                // The icon attribute is checked but not applied
                if (it.hasValue(R.styleable.MainButtonView_mbtn_icon)) {
                }
            } finally {
                it.recycle()
            }
        }
    }

    var onClick : () -> Unit = {}

}

fun MainButtonView.setOnClick(onClick: () -> Unit) {
    this.onClick = onClick
}
