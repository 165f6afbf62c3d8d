/*
 * Shows VideoModel entries as rows of a RecyclerView through BaseAdapter, with each row's name,
 * duration and an image that Glide loads from the file path. A row click goes through the view
 * holder to the onClickItem callback. Each of the four sort methods empties the adapter's list,
 * sorts the given list by creation date or lowercase file name, copies it in, and redraws every
 * row.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.VideoModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemVideoBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseAdapter
import java.io.File

class ItemVideoAdapter(
    var context: Context,
    var lists: MutableList<VideoModel>,
    var onClickItem: (data: VideoModel) -> Unit,
) :
    BaseAdapter<ItemVideoBinding, VideoModel>(lists) {

    override fun getLayoutRes(): Int = R.layout.item_video

    inner class VideoViewHolder(binding: ItemVideoBinding) :
        BaseAdapter<ItemVideoBinding, VideoModel>.BaseVH<VideoModel>(binding) {
        override fun onItemClickListener(data: VideoModel) {
            super.onItemClickListener(data)
            // The base click handling runs first, then the tapped model goes to the callback
            // passed to the constructor.
            onClickItem.invoke(data)
        }

        override fun bind(data: VideoModel) {
            super.bind(data)
            binding.apply {
                this.model = data
                // The label joins name and extension, so fileName "clip" with type "mp4" shows
                // "clip.mp4".
                binding.tvName.text = data.fileName + "." + data.type
                binding.tvDuration.text = data.duration
                // The local path is wrapped as a file URI so Glide can load it into the row's
                // image view.
                Glide.with(context).load(Uri.fromFile(File(data.path))).into(binding.ivAvt)
            }
        }

    }

    override fun createVH(binding: ItemVideoBinding): RecyclerView.ViewHolder =
        VideoViewHolder(binding)

    @SuppressLint("NotifyDataSetChanged")
    fun sortLatest(newList: MutableList<VideoModel>) {
        lists.clear()
        if (newList.size > 1) {
            // The caller's list is sorted in place; lists of zero or one item skip sorting.
            newList.sortByDescending { it.dateCreate }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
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
            // Lowercasing the key ignores case, so "apple" and "Banana" order as if both were
            // lower case.
            newList.sortByDescending { it.fileName.lowercase() }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }

    fun sortOldestByFileName(newList: MutableList<VideoModel>) {
        lists.clear()
        if (newList.size > 1) {
            newList.sortBy { it.fileName.lowercase() }
        }
        lists.addAll(newList)
        notifyDataSetChanged()
    }
}
