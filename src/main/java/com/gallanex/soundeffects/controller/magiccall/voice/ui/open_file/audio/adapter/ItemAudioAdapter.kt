/*
 * Shows a list of AudioModel entries as clickable rows in a RecyclerView. setData swaps in new
 * contents and redraws every row, and each sort method reorders the list it is given before
 * passing it to setData. Each bound row shows a name, a duration-and-size line and an icon chosen
 * by isTypeAudio. A tap on a row hands its model to onClick, which setOnClick replaces.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setMargin

class ItemAudioAdapter(val context: Context,val isTypeAudio :Boolean = true) :
    RecyclerView.Adapter<ItemAudioAdapter.ItemViewHolder>() {
    /**
     * Pixels per dp, kept fractional: with 2.75 the 80dp margin below comes out as 220px.
     */
    private val dp = context.resources.displayMetrics.density
    /**
     * setData copies items into this list rather than keeping the caller's list.
     */
    var listData: MutableList<AudioModel> = mutableListOf()
    fun setData(list: List<AudioModel>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Starts as a no-op, so taps before setOnClick is called do nothing.
     */
    var onClick: (AudioModel) -> Unit = {}


    inner class ItemViewHolder(val binding: ItemAudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
            ItemAudioBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = listData[position]
        holder.binding.apply {
            tvName.text = "${model.fileName}.${model.type}"
            // model.size is a String; toLong throws NumberFormatException if it is not a whole
            // number.
            tvDetail.text = "${model.duration} - ${DateUtils.convertByteToMB(model.size.toLong())}"

            llItem.apply {
                // Holders are recycled, so rows other than the last must reset the margin.
                // Otherwise a view that once held the last row keeps its 80dp gap when reused
                // higher up.
                if (position == listData.size - 1) setMargin(0, 0, 0, (dp * 80).toInt())
                else setMargin(0, 0, 0, 0)
            }

            if(isTypeAudio) imvAvt.setImageResource(R.drawable.img_video_brown)
            else imvAvt.setImageResource(R.drawable.img_camera_new)

            // The listener is set again on each bind, so a recycled view reports the model it now
            // shows.
            llItem.onAvoidDoubleClick {
                onClick(model)
            }
        }
    }


    /**
     * Sorts the caller's list in place, newest dateCreate first, then shows it.
     */
    fun sortLatest(newList: MutableList<AudioModel>) {
        if (newList.size > 1) newList.sortByDescending { it.dateCreate }
        setData(newList)
    }

    fun sortOldest(newList: MutableList<AudioModel>) {
        if (newList.size > 1) newList.sortBy { it.dateCreate }
        setData(newList)
    }

    fun sortLatestByFileName(newList: MutableList<AudioModel>) {
        // Lowercasing makes the order ignore case, so "Banana" comes before "apple" here.
        if (newList.size > 1) newList.sortByDescending { it.fileName.lowercase() }
        setData(newList)
    }

    fun sortOldestByFileName(newList: MutableList<AudioModel>) {
        if (newList.size > 1) newList.sortBy { it.fileName.lowercase() }
        setData(newList)
    }
}

fun ItemAudioAdapter.setOnClick(onClick: (AudioModel) -> Unit) {
    this.onClick = onClick
}
