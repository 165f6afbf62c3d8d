/*
 * Shows a tappable row with a title and an icon, both set from XML attributes; the title can also
 * be changed at runtime through setText. initView inflates the binding that every other method
 * uses, so it must run first. Row clicks call the current onClick lambda, which does nothing until
 * setOnClick replaces it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemOptionBinding

class OptionView(context: Context, attrs: AttributeSet) : BaseCustomView(context, attrs) {

    private lateinit var binding: LayoutItemOptionBinding
    override fun getStyleableRes(): IntArray? {
        return R.styleable.OptionView
    }

    override fun initView() {
        binding = LayoutItemOptionBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Unlike MainButtonView, taps go straight to onClick with no double-click wrapper, and the
        // property is read on each click.
        binding.llItem.setOnClickListener { onClick() }
    }

    var onClick : () -> Unit = {}

    fun setText(str: String){
        binding.tvTitle.text = str
    }

    /**
     * The opv_title and opv_icon attributes are applied only when present. Recycling in finally
     * releases the array even if a read throws.
     */
    override fun initStyleable(mTypedArray: TypedArray?) {
        mTypedArray?.let {
            try {
                if (it.hasValue(R.styleable.OptionView_opv_title)) {
                    binding.tvTitle.text = it.getString(R.styleable.OptionView_opv_title)
                }
                if (it.hasValue(R.styleable.OptionView_opv_icon)) {
                    binding.imvIcon.setImageDrawable(it.getDrawable(R.styleable.OptionView_opv_icon))
                }
            } finally {
                it.recycle()
            }
        }
    }

}

fun OptionView.setOnClick(onClick: () -> Unit) {
    this.onClick = onClick
}
