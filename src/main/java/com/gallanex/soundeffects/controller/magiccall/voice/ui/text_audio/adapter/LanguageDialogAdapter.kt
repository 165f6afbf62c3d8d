/*
 * Shows a list of languages with an icon, a name and a check mark, and lets the user pick one. A
 * row click clears every isSelected flag, sets the flag on the tapped row, redraws the whole list
 * and then passes that model to onClick, which setOnClick or direct assignment replaces. setData
 * keeps the list object it is given, so the flag changes are visible to whoever passed it in.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemLanguageBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadIcon
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class LanguageDialogAdapter(private val context: Context) :
    RecyclerView.Adapter<LanguageDialogAdapter.LanguageHolder>() {
    var listData: MutableList<LanguageDialogModel> = mutableListOf()
    /**
     * The default does nothing, so a click before a callback is set only updates the selection.
     */
    var onClick: ((LanguageDialogModel) -> Unit) = { _ -> }
    /**
     * Set to true on each row click; nothing in this file resets it.
     */
    var isSelect = false
    fun setData(listData: MutableList<LanguageDialogModel>) {
        this.listData.clear()
        this.listData = listData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val binding = LayoutItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageHolder(binding)
    }

    override fun getItemCount(): Int = listData.size


    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.onBind(position)
    }

    fun selectItem(position: Int) {
        for (item in listData) {
            item.isSelected = false
        }
        // position must be inside listData, e.g. with three rows selectItem(1) leaves only row 1
        // selected.
        listData[position].isSelected = true
        notifyDataSetChanged()
    }

    inner class LanguageHolder(private val binding: LayoutItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val model = listData[position]
            // Every bind sets the icon and name: a full rebind may give this holder another row.
            run {
                binding.imvLanguage.loadIcon( model.icon)
                binding.tvLvLanguage.text = model.name
            }
            when (model.isSelected) {
                true -> {
                    binding.imvSelected.setImageResource(R.drawable.ic_done_language)
                }

                else -> {
                    // Resource 0 clears the check mark, so a recycled holder does not keep it.
                    binding.imvSelected.setImageResource(0)
                }
            }

            // The divider is hidden only on the last row, e.g. position 2 of three rows.
            if (position == listData.size - 1) {
                binding.line.gone()
            } else {
                binding.line.visible()
            }

            // position is fixed when the row is bound, and selectItem redraws every row.
            binding.clItem.onAvoidDoubleClick {
                isSelect = true
                selectItem(position)
                onClick.invoke(model)
            }

        }


    }
}

fun LanguageDialogAdapter.setOnClick(onClick: (LanguageDialogModel) -> Unit) {
    this.onClick = onClick
}
