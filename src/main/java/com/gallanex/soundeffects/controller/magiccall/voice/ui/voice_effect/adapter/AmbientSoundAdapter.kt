/*
 * Shows SoundEffectModel rows in a RecyclerView, each with a name, an optional avatar and a marker
 * that is visible when isChoose is true. setData replaces the adapter's items and redraws every
 * row. A row click sets isChoose on the items, redraws all rows, then passes the clicked model to
 * onClick. Margins come from the fractional screen density, and the last row gets a larger fourth
 * margin.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundEffectModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemAmbientSoundBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadIconAmbient
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setMargin
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class AmbientSoundAdapter(val context: Context) : RecyclerView.Adapter<AmbientSoundAdapter.AmbientViewHolder>() {
    /**
     * The list is the adapter's own, but it holds the caller's model objects, so the isChoose
     * changes made on click also show up wherever those objects are shared.
     */
    private var listData = mutableListOf<SoundEffectModel>()
    var onClick: (SoundEffectModel) -> Unit = {}

    /**
     * Pixels per dp, kept fractional: at 2.75, 24 dp is 66 px.
     */
    private val dp = context.resources.displayMetrics.density

    fun setData(list: List<SoundEffectModel>) {
        listData.clear()
        listData.addAll(list)
        this.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientViewHolder {
        val binding =
            LayoutItemAmbientSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmbientViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: AmbientViewHolder, position: Int) {
        val model = listData[position]

        holder.binding.tvName.text = model.nameFormat
        // With a null pathAvatar the image is not set, so a reused view keeps the icon it was last
        // bound with.
        model.pathAvatar?.let {
            holder.binding.imvAvt.loadIconAmbient(it)
        }

        if (model.isChoose) {
            holder.binding.imvSelect.visible()
        } else {
            holder.binding.imvSelect.inVisible()
        }

        // The handler captures this row's model, and every item whose id equals it is marked
        // chosen, so duplicate ids select several rows. Redrawing all rows clears the previous
        // marker.
        holder.binding.clItem.onAvoidDoubleClick {
            listData.forEach { item ->
                item.isChoose = item.id == model.id
            }
            this@AmbientSoundAdapter.notifyDataSetChanged()
            onClick(model)
        }


        // Only the final row gets 70 dp as its fourth margin. At density 2.75 that is 192 px,
        // because 192.5 is truncated by toInt.
        if (position == listData.size - 1) {
            holder.binding.clItem.setMargin((24 * dp).toInt(), (24 * dp).toInt(), (24 * dp).toInt(), (70 * dp).toInt())
        } else {
            holder.binding.clItem.setMargin((24 * dp).toInt(), (24 * dp).toInt(), (24 * dp).toInt(), 0)
        }

    }

    inner class AmbientViewHolder(val binding: LayoutItemAmbientSoundBinding) :
        RecyclerView.ViewHolder(binding.root)
}

fun AmbientSoundAdapter.setOnClick(onClick: (SoundEffectModel) -> Unit) {
    this.onClick = onClick
}
