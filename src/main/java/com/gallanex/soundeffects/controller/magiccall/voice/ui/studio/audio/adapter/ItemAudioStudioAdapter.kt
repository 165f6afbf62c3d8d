/*
 * Shows a list of AudioModel entries as RecyclerView rows, each with a "name.type" title, a
 * duration and size line, an icon and an optional "more" button. All rows read from the adapter's
 * own listData. The sort, set, add, remove and rename methods change that list and then notify the
 * adapter so rows are rebound. Taps on a row or its "more" button go to the onClick and onMore
 * callbacks, which the two extension functions at the end replace.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAudioStudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setMargin
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

/**
 * isTypeAudio is fixed at construction and chooses which icon drawable every row shows.
 */
class ItemAudioStudioAdapter(
    val context: Context, val isTypeAudio: Boolean = true
) :
    RecyclerView.Adapter<ItemAudioStudioAdapter.AudioViewHolder>() {
    /**
     * Only these methods should change this list. Each change needs a notify call, or the rows
     * shown fall out of step with the data.
     */
    var listData: MutableList<AudioModel> = arrayListOf()
    /**
     * Pixels per dp, kept fractional, so 2.75 stays 2.75 and 1.5 stays 1.5.
     */
    private val dp = context.resources.displayMetrics.density
    /**
     * Both callbacks start as no-ops, so taps do nothing until setOnClick or setOnMore assigns a
     * handler.
     */
    var onClick = fun(_: AudioModel) {}
    var onMore = fun(_: AudioModel) {}

    @SuppressLint("NotifyDataSetChanged")
    inner class AudioViewHolder(val binding: ItemAudioStudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder =
        AudioViewHolder(
            ItemAudioStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = listData.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = listData[position]
        holder.binding.apply {
            // The title joins fileName and type with a dot, so fileName "voice" and type "wav"
            // show "voice.wav".
            tvName.text = "${item.fileName}.${item.type}"
            tvDetail.text = "${item.duration} - ${DateUtils.convertByteToMB(item.size.toLong())}"
            // The sample files in Downloads get no "more" menu
            if (item.path == Environment.getExternalStorageDirectory()
                    .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(
                    R.string.str_name_simple_wav
                ) || item.path == Environment.getExternalStorageDirectory()
                    .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(
                    R.string.str_video_simple_mp4
                )
            ) {
                imvMore.inVisible()
            } else {
                imvMore.visible()
            }
            // Holders are recycled, so the margin is reset on every bind. Only the last row keeps
            // an 80dp bottom gap, e.g. 80 * 2.75 = 220px when dp is 2.75.
            if (position == listData.size - 1) {
                llItem.setMargin(0, 0, 0, (80 * dp).toInt())
            } else {
                llItem.setMargin(0, 0, 0, 0)
            }
            if (isTypeAudio) {
                imvAvt.setImageResource(R.drawable.img_video_brown)
            } else {
                imvAvt.setImageResource(R.drawable.img_camera_new)
            }
            // Listeners are set again on every bind, so a recycled holder reports the item now at
            // its position and not the one it last showed.
            llItem.onAvoidDoubleClick {
                onClick(item)
            }
            imvMore.onAvoidDoubleClick {
                onMore(item)
            }
        }
    }


    /**
     * Each sort method sorts the caller's list in place and then copies it into listData through
     * setData. An empty list is ignored and the adapter keeps its old rows.
     */
    fun sortLatest(newList: MutableList<AudioModel>) {
        if (newList.isNotEmpty()) {
            if (newList.size > 1) {
                newList.sortByDescending { it.dateCreate }
            }
            setData(newList)
        }
    }

    fun sortOldest(newList: MutableList<AudioModel>) {
        if (newList.isNotEmpty()) {
            if (newList.size > 1) {
                newList.sortBy { it.dateCreate }
            }
            setData(newList)
        }
    }

    /**
     * Names are compared lowercased, so case is ignored. For example, "apple" and "Banana" sort
     * descending as Banana, apple.
     */
    fun sortLatestByFileName(newList: MutableList<AudioModel>) {
        if (newList.isNotEmpty()) {
            if (newList.size > 1) {
                newList.sortByDescending { it.fileName.lowercase() }
            }
            setData(newList)
        }
    }

    fun sortOldestByFileName(newList: MutableList<AudioModel>) {
        if (newList.isNotEmpty()) {
            if (newList.size > 1) {
                newList.sortBy { it.fileName.lowercase() }
            }
            setData(newList)
        }
    }


    /**
     * Everything is redrawn, which also moves the 80dp bottom margin to the new last row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AudioModel>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(item: AudioModel) {
        // Only the first entry equal to item is removed. If none matches, the list is unchanged
        // but still redrawn.
        listData.remove(item)
        notifyDataSetChanged()
    }

    /**
     * Every entry equal to item is renamed, but only the last matching index is refreshed. With no
     * match, index stays -1 when it is passed on.
     */
    fun renameItem(item: AudioModel, newName: String) {
        var index = -1
        listData.forEachIndexed { i, it ->
            if (it == item) {
                index = i
                it.fileName = newName
            }
        }

        notifyItemChanged(index)
    }

    /**
     * Only fileName, path and type are copied from newItem. The matched entry keeps its other
     * fields.
     */
    fun rename(item: AudioModel, newItem: AudioModel) {
        var index = -1
        listData.forEachIndexed { i, it ->
            if (it == item) {
                index = i
                it.fileName = newItem.fileName
                it.path = newItem.path
                it.type = newItem.type
            }
        }

        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: AudioModel) {
        listData.add(item)
        notifyDataSetChanged()
    }
}

/**
 * Replaces the row tap handler. Rows bound earlier keep calling it, because the listener calls
 * onClick through the adapter.
 */
fun ItemAudioStudioAdapter.setOnClick(onClick: (AudioModel) -> Unit) {
    this.onClick = onClick
}
fun ItemAudioStudioAdapter.setOnMore(onMore: (AudioModel) -> Unit) {
    this.onMore = onMore
}
