/*
 * RecyclerView adapter for a single-choice list of time options. setData swaps in a new list and
 * redraws it. Tapping a row marks the item whose time matches as selected, redraws, and then
 * reports the tapped model through onClick. The selection lives in each TimeModel's isSelected
 * flag, so the caller's objects change in place. setOnClick only replaces the onClick lambda.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutTimeSelectTimeBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class SelectTimeAdapter(val context : Context): RecyclerView.Adapter<SelectTimeAdapter.TimeViewHolder>() {
    private var listData : List<TimeModel> = arrayListOf()
    /**
     * The default does nothing, so a tap before a listener is set still updates the selection but
     * tells no one.
     */
    var onClick : (TimeModel) -> Unit = {

    }
    fun setData(list: List<TimeModel>) {
        listData = list
        notifyDataSetChanged()
    }
    inner class TimeViewHolder(val binding: LayoutTimeSelectTimeBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeViewHolder {
        val binding = LayoutTimeSelectTimeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TimeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
      val model = listData[position]
        holder.binding.apply {
            tvTime.text = model.timeName
            // The divider is turned off only under the last row. Both branches set it because a
            // recycled holder keeps whatever state its previous row left.
            if (position == listData.size - 1) {
                line.inVisible()
            }
            else{
                line.visible()
            }
            if (model.isSelected) {

                imvSelected.visible()
            }
            else{
                imvSelected.inVisible()
            }
        }
        holder.binding.clItem.setOnClickListener {
            for (item in listData){
                // Matching is by time, not by position: an item is selected exactly when its time
                // equals the tapped one. If two entries both had time 30, both would show the
                // check.
                item.isSelected = item.time == model.time
            }
            // The whole list is redrawn so the old check is cleared before the caller hears about
            // the new choice.
            notifyDataSetChanged()
            onClick.invoke(model)
        }

    }
}

fun SelectTimeAdapter.setOnClick(onClick: (TimeModel) -> Unit) {
    this.onClick = onClick
}
