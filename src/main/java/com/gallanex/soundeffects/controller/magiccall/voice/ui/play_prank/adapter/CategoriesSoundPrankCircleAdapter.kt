/*
 * Shows sound-prank categories as images, with one of them highlighted. The caller sets the list
 * with setData, sets the handler through onClick or setOnClick, and sets the highlight by storing
 * an item id in curPos and refreshing. A tap only passes the model to onClick and changes nothing
 * here.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsSoundPrankCircleBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadImage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class CategoriesSoundPrankCircleAdapter(val  context: Context): RecyclerView.Adapter<CategoriesSoundPrankCircleAdapter.CategorySoundPrankViewHolder>() {
    private var listData: List<CategorySoundPrankModel> = arrayListOf()
    /**
     * Does nothing by default, so taps are ignored until a handler is set.
     */
    var onClick: (CategorySoundPrankModel) -> Unit = {
    }
    /**
     * Holds an item id, not a list index, and is compared with model.id when binding. -1
     * highlights nothing unless some item has id -1.
     */
    var curPos = -1
    /**
     * Keeps the caller's list, not a copy, and rebinds every row.
     */
    fun setData(list: List<CategorySoundPrankModel>) {
        listData = list
        notifyDataSetChanged()
    }

    /**
     * Maps an item id to its index in the list. For ids [5, 2, 9], passing 2 returns 1. Throws
     * IndexOutOfBoundsException when no item has that id.
     */
    fun getCurPos(id: Int): Int {
        // Filters the whole list and takes the first match, so when ids repeat, the index of the
        // first item with that id is returned.
        val  newList = listData.filter {
            it.id == id
        }
        return listData.indexOf(newList[0])
    }

    inner class CategorySoundPrankViewHolder(val binding: ItemsSoundPrankCircleBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategorySoundPrankViewHolder {
        val binding = ItemsSoundPrankCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategorySoundPrankViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: CategorySoundPrankViewHolder, position: Int) {
        val model = listData[position]

        // curPos is compared with the id, so after curPos changes the rows must be rebound for the
        // highlight to move.
        if (curPos == model.id) {
            holder.binding.llItem.setBackgroundResource(R.drawable.ic_select_prank)
        } else {
            holder.binding.llItem.setBackgroundResource(R.drawable.bgr_img_sound_prank)
        }

        model.pathPreviewAvatar?.let {
            holder.binding.imvCategory.loadImage(it)
        }
        // The model captured here is the one bound to this row; rebinding the row replaces the
        // handler.
        holder.binding.imvCategory.onAvoidDoubleClick {

            onClick.invoke(model)
        }

    }
}

/**
 * Same as assigning onClick directly.
 */
fun CategoriesSoundPrankCircleAdapter.setOnClick(onClick: (CategorySoundPrankModel) -> Unit) {
    this.onClick = onClick
}
