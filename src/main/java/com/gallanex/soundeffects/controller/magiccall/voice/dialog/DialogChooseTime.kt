/*
 * Lists the given TimeModel choices in a RecyclerView inside a BaseDialogV2. Picking a row passes
 * it to onSelectTime and closes the dialog. Tapping the llBg background closes it with no choice.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogChooseTimeBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.SelectTimeAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.TimeModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.setOnClick

class DialogChooseTime(
    context: Context,
    val list : List<TimeModel>
) : BaseDialogV2<DialogChooseTimeBinding>({
    DialogChooseTimeBinding.inflate(it)
}, context){

    // lateinit, so initView must run before initData and initListener use it, or they throw
    // UninitializedPropertyAccessException.
    private lateinit var timeAdapter: SelectTimeAdapter
    // Defaults to a no-op, so a pick made before any listener is set just closes the dialog.
    var onSelectTime : (TimeModel) -> Unit = {}

    override fun initView() {
        timeAdapter = SelectTimeAdapter(context)
        binding.rcvTime.adapter = timeAdapter
    }

    override fun initData() {
        timeAdapter.setData(list)
    }

    override fun initListener() {
        timeAdapter.setOnClick {
            onSelectTime.invoke(it)
            dismiss()
        }

        binding.llBg.setOnClickListener {
            dismiss()
        }
    }

}

/**
 * The click lambda reads onSelectTime on each tap, so setting it after the dialog is shown still
 * takes effect.
 */
fun DialogChooseTime.setOnSelectTime(onSelectTime: (TimeModel) -> Unit) {
    this.onSelectTime = onSelectTime
}
