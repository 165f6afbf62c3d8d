/*
 * RecyclerView adapter that draws each sound category with its avatar image and a selected or
 * unselected overlay, and toggles selection when the row is tapped. The tap mutates the model's
 * isSelected in place, rebinds that row, then calls onClick so the activity sees the new state.
 * setData swaps the whole list and redraws every row.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.favorite

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemFavoriteBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadImage

class FavoriteAdapter(
    val context: Context
) : RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var listData: List<CategorySoundPrankModel> = mutableListOf()

    /**
     * The list is held by reference, so taps write isSelected into the caller's model objects.
     */
    fun setData(list: List<CategorySoundPrankModel>) {
        this.listData = list
        notifyDataSetChanged()
    }

    /**
     * A no-op by default; FavoriteActivity replaces it in initListener.
     */
    var onClick: (model: CategorySoundPrankModel) -> Unit = {}

    inner class FavoriteViewHolder(val binding: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding =
            ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val model = listData[position]
        if (model.isSelected) {
            holder.binding.imvAvatar2.setImageResource(R.drawable.bg_item_favorite_choose_new1)
        } else {
            holder.binding.imvAvatar2.setImageResource(R.drawable.bg_item_un_choose_trans)
        }
        // With a null path no image is loaded, so a recycled row keeps whatever imvAvatar1 showed
        // before.
        model.pathPreviewAvatar?.let { holder.binding.imvAvatar1.loadImage(it) }

        holder.binding.clItem.setOnClickListener {
            try {
                // Toggling here and rebinding the row with notifyItemChanged makes the overlay
                // match the new state.
                model.isSelected = !model.isSelected
                notifyItemChanged(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Runs after the toggle, even if the toggle threw, so listeners always read the
            // updated flag.
            onClick(model)
        }
    }

    private var mediaPlayer: MediaPlayer? = null
}
