/*
 * Shows tutorial pages from a list of GuideModel entries. The list goes to BaseAdapter, which
 * inflates item_tutorial and asks createVH for a TutorialViewHolder for each binding. The holder's
 * bind then fills one page from one model.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.GuideModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemTutorialBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseAdapter

class TutorialAdapter(var context: Context, private var lists: List<GuideModel>) :
    BaseAdapter<ItemTutorialBinding, GuideModel>(
        mutableList = lists
    ) {
    override fun getLayoutRes(): Int {
        return R.layout.item_tutorial
    }

    override fun createVH(binding: ItemTutorialBinding): RecyclerView.ViewHolder {
        return TutorialViewHolder(binding)
    }

    inner class TutorialViewHolder(binding: ItemTutorialBinding) :
        BaseVH<Any>(binding = binding) {
        /**
         * Adds nothing beyond the base click handling.
         */
        override fun onItemClickListener(data: GuideModel) {
            super.onItemClickListener(data)
        }

        override fun bind(data: GuideModel) {
            super.bind(data)
            binding.model = data
            binding.tvTitle.setText(data.title)
            binding.tvContent.setText(data.content)
            // data.img is used as a drawable resource id: getDrawable resolves it with the
            // context, then Glide loads the result into imgGuide.
            Glide.with(context).load(context.getDrawable(data.img)).into(binding.imgGuide)
        }
    }
}
