/*
 * Shows prank sounds as circular images, which Glide loads from each item's pathAvatar, and passes
 * item clicks on to onClickItem. BaseAdapter inflates the layout named by getLayoutRes and builds
 * holders through createVH. The holder only adds image loading after super.bind and the callback
 * after super.onItemClickListener.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsSoundPrankCircleBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseAdapter

class PlaySoundAdapter(context: Context,  lists: List<SoundPrankModel>)
    : BaseAdapter<ItemsSoundPrankCircleBinding, SoundPrankModel>(lists) {

    private var lists: List<SoundPrankModel>
    /**
     * This is optional. While it is null, a click still runs the base handling but reaches no
     * caller.
     */
    var onClickItem : ((SoundPrankModel) -> Unit)? = null
    /**
     * Glide.with uses this context in bind. It is set once from the constructor.
     */
    var context : Context
    init {
        this.context = context
        this.lists = lists
    }

    override fun createVH(binding: ItemsSoundPrankCircleBinding) =
        CategorySoundPrankViewHolder(binding)



    inner class CategorySoundPrankViewHolder(binding: ItemsSoundPrankCircleBinding) :
        BaseVH<ItemsSoundPrankCircleBinding>(binding) {

        override fun bind(data: SoundPrankModel) {
            super.bind(data)
           Glide.with(context).load(data.pathAvatar).into(binding.imvCategory)
        }

        override fun onItemClickListener(data: SoundPrankModel) {
            super.onItemClickListener(data)
            onClickItem?.invoke(data)
        }

    }

    /**
     * Declares the item layout that BaseAdapter inflates for every row.
     */
    @LayoutRes
    override fun getLayoutRes() = R.layout.items_sound_prank_circle

}
