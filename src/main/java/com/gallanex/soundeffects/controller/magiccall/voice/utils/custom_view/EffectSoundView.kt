/*
 * Wraps an inflated seek-bar layout as a reusable view: the seek bar's progress is echoed into a
 * value label and forwarded to onSeekBarChange, and taps on the revert image go to onRevert. The
 * title can come from the esv_title XML attribute. The binding is created in initView, so
 * initListener, initStyleable, setValue and setProgress all need initView to have run first. The
 * two top-level extensions only replace the callbacks.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomSeekbarEditBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class EffectSoundView(context: Context?, attrs: AttributeSet?) :
    BaseCustomView(context, attrs) {
    /**
     * lateinit: any read before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomSeekbarEditBinding

    /**
     * Defaults to a no-op, so progress changes made before a caller sets it still update the label
     * but reach no one else.
     */
    var onSeekBarChange: (Int) -> Unit = {}

    var onRevert: () -> Unit = {}

    override fun getStyleableRes(): IntArray {
        return R.styleable.EffectSoundView
    }

    override fun initView() {
        binding = CustomSeekbarEditBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initListener() {
        binding.seekbarEdit.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set through setProgress also updates the label and
            // calls onSeekBarChange.
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                setValue(progress.toString())
                onSeekBarChange(progress)
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {

            }

        })
        binding.imvRevert.onAvoidDoubleClick {
            onRevert()
        }
    }

    override fun initData() {

    }

    override fun initStyleable(mTypedArray: TypedArray?) {
        // A null array skips the title. Recycling in finally releases the array even if getString
        // or the binding access throws, so the array must not be used after this call.
        mTypedArray?.apply {
            try {
                if (hasValue(R.styleable.EffectSoundView_esv_title)) {
                    binding.tvTitle.text =
                        getString(R.styleable.EffectSoundView_esv_title)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setValue(value: String) {
        binding.tvValue.text = value
    }

    /**
     * A different value makes the SeekBar call onProgressChanged, which rewrites the label and
     * calls onSeekBarChange. Setting the current value again triggers neither.
     */
    fun setProgress(value: Int) {
        binding.seekbarEdit.progress = value
    }


}

fun EffectSoundView.setOnSeekBarChange(onSeekBarChange: (Int) -> Unit) {
    this.onSeekBarChange = onSeekBarChange
}
fun EffectSoundView.setOnRevert(onRevert: () -> Unit) {
    this.onRevert = onRevert
}
