/*
 * Shows video files as rows in a RecyclerView and passes row taps to the onClickItem callback. The
 * row layout and the holder come from the getLayoutRes and createVH hooks on BaseAdapter. All four
 * sort methods work the same way: they empty lists, sort the incoming list in place by creation
 * date or by lowercased file name, copy it into lists and redraw every row.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.video.adapter

import android.content.Context
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.VideoModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemVideoStudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseAdapter

import java.io.File
import java.util.Locale

class ItemVideoStudioAdapter(
    var context: Context,
    var lists: MutableList<VideoModel>,
    var onClickItem: (VideoModel) -> Unit
) : BaseAdapter<ItemVideoStudioBinding, VideoModel>(lists) {

    override fun getLayoutRes(): Int {
        return R.layout.item_video_studio
    }

    override fun createVH(binding: ItemVideoStudioBinding): RecyclerView.ViewHolder {
        return VideoViewHolder(binding)
    }

    inner class VideoViewHolder(
        binding: ItemVideoStudioBinding
    ) : BaseVH<Any>(binding) {
        /**
         * Runs the base click handling first, then hands the tapped model to the adapter's
         * callback.
         */
        override fun onItemClickListener(data: VideoModel) {
            super.onItemClickListener(data)
            onClickItem.invoke(data)
        }

        override fun bind(data: VideoModel) {
            super.bind(data)
            binding.setModel(data)
            // Joins the name and the extension, e.g. fileName "clip" and type "mp4" give
            // "clip.mp4".
            binding.tvName.text = data.fileName + "." + data.type
            // Glide loads the thumbnail from the local file at data.path into ivAvt.
            Glide.with(context)
                .load(Uri.fromFile(File(data.path)))
                .into(binding.ivAvt)
        }
    }

    fun sortLatest(newList: MutableList<VideoModel>) {
        lists.clear()
        // Lists of zero or one item skip sorting; the caller's list itself is reordered.
        if (newList.size > 1) {
            newList.sortByDescending { it.dateCreate }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }


    fun sortOldest(newList: MutableList<VideoModel>) {
        lists.clear()
        if (newList.size > 1) {
            newList.sortBy { it.dateCreate }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }


    fun sortLatestByFileName(newList: MutableList<VideoModel>) {
        lists.clear()
        if (newList.size > 1) {
            // Lowercasing makes the order ignore case, e.g. "b", "A", "c" sorts descending as "c",
            // "b", "A".
            newList.sortByDescending { it.fileName.lowercase(Locale.getDefault()) }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }

    fun sortOldestByFileName(newList: MutableList<VideoModel>) {
        lists.clear()
        if (newList.size > 1) {
            newList.sortBy { it.fileName.lowercase(Locale.getDefault()) }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }
}
