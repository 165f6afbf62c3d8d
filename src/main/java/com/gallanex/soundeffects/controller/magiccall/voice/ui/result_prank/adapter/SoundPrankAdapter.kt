/*
 * Shows prank sounds in a RecyclerView, each row with the item's avatar, its name and a background
 * tinted with one shared color. setData replaces the list and the color together and redraws every
 * row. onBindViewHolder sends each row's click to onClick, which setOnClick assigns.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsSoundPrankBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.getBackground
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadImage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick

class SoundPrankAdapter(val context: Context) :
    RecyclerView.Adapter<SoundPrankAdapter.CategoryViewHolder>() {

    /**
     * Holds the caller's list by reference, so later changes to that list show only after another
     * setData or notify call.
     */
    private var listData: MutableList<SoundPrankModel> = mutableListOf()
    /**
     * Color.parseColor reads this on every bind, so it must be in a form that method accepts.
     */
    private var backgroundColor : String = ""
    /**
     * Pixels per dp, used to scale the two size arguments of getBackground in onBindViewHolder.
     */
    private val dp = context.resources.displayMetrics.density

    fun setData(list: MutableList<SoundPrankModel>, color : String) {
        listData = list
        this.backgroundColor = color
        notifyDataSetChanged()
    }

    var onClick : (data : SoundPrankModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemsSoundPrankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = listData[position]
        // A null pathAvatar skips loadImage.
        model.pathAvatar?.apply {
            holder.binding.imvAvatar.loadImage((this))
        }

        // tvNumber shows the file name, not the number field.
        holder.binding.tvNumber.text = model.name
        // Both arguments scale with density: at 2.0 they are 32f and 2. toInt truncates, so at 1.5
        // the second one is 1.
        holder.binding.llImage.background = Color.parseColor(backgroundColor).getBackground(16 * dp, (1 * dp).toInt())

        // The listener captures this row's model, and each rebind sets a new listener for the new
        // model.
        holder.binding.clItem.onAvoidDoubleClick {
            onClick.invoke(model)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class CategoryViewHolder(val binding: ItemsSoundPrankBinding) :
        RecyclerView.ViewHolder(binding.root)

}

/**
 * Extension setter for onClick; each call replaces any earlier callback.
 */
fun SoundPrankAdapter.setOnClick(onClick: (data: SoundPrankModel) -> Unit) {
    this.onClick = onClick
}
