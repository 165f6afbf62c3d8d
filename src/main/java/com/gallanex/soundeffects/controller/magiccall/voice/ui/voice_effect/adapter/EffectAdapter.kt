/*
 * Lists EffectModel rows by name and optional icon, with a marker shown on any row whose isActive
 * is true. setData swaps in new items and redraws every row. Clicking a row makes isActive true
 * only on items sharing its id, redraws all rows, then hands that model to onClick. Margins are
 * whole-number multiples of a truncated density factor.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.EffectModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemEffectBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadIconAmbient
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setMargin
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class EffectAdapter(context: Context) : RecyclerView.Adapter<EffectAdapter.EffectViewHolder>() {
    private var listData = mutableListOf<EffectModel>()
    var onClick: (EffectModel) -> Unit = {}

    /**
     * Density is cut to an Int before any multiplying. At 2.75 it becomes 2, so 24 * dp is 48 px,
     * and below 1.0 it becomes 0, which makes every margin zero.
     */
    private val dp = context.resources.displayMetrics.density.toInt()

    fun setData(list: List<EffectModel>) {
        listData.clear()
        listData.addAll(list)
        this.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val binding =
            ItemEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        val model = listData[position]

        holder.binding.tvName.text = model.name
        // A null icon leaves the previous image in place on a reused view.
        model.icon?.let {
            holder.binding.imvAvt.loadIconAmbient(it)
        }

        if (model.isActive) {
            holder.binding.imvSelect.visible()
        } else {
            holder.binding.imvSelect.inVisible()
        }

        holder.binding.clItem.onAvoidDoubleClick {
            // Items are changed in place, so the caller's EffectModel objects take on the new
            // isActive values.
            listData.forEach { item ->
                item.isActive = item.id == model.id
            }
            this@EffectAdapter.notifyDataSetChanged()
            onClick(model)
        }


        // At density 3 the last row gets 72, 72, 72 and 210 px, while other rows get 0 as the
        // fourth margin.
        if (position == listData.size - 1) {
            holder.binding.clItem.setMargin(24 * dp, 24 * dp, 24 * dp, 70 * dp)
        } else {
            holder.binding.clItem.setMargin(24 * dp, 24 * dp, 24 * dp, 0)
        }

    }

    inner class EffectViewHolder(val binding: ItemEffectBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * Assigns the same field as onClick, so a later call replaces the earlier callback.
 */
fun EffectAdapter.setOnClick(onClick: (EffectModel) -> Unit) {
    this.onClick = onClick
}
