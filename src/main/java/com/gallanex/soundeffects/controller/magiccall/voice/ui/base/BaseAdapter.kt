/*
 * RecyclerView adapter that inflates one data-binding layout per row, binds each item to the
 * layout's model variable, and passes row taps to the holder's onItemClickListener. Subclasses
 * supply the layout and the holder, and every holder must be a BaseVH because binding casts to it.
 * Rows are refreshed as a whole by addList, or extended in place by insertList.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.BR
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.tap

abstract class BaseAdapter<DB : ViewDataBinding, M>(
    mutableList: List<M>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The caller's list itself when it is mutable, so that the caller's edits show too. */
    var listData: MutableList<M> = mutableList as? MutableList<M> ?: mutableList.toMutableList()

    /**
     * Set only once the adapter is attached, so reading it earlier throws.
     */
    protected lateinit var recyclerView: RecyclerView
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: DB =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutRes(), parent, false)
        return createVH(binding)
    }


    protected abstract fun createVH(binding: DB): RecyclerView.ViewHolder
    /**
     * Throws a ClassCastException if createVH returned a holder that is not a BaseVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseVH<*>).bind(listData[position])
    }

    protected abstract fun getLayoutRes(): Int
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Replaces the whole content and redraws every row.
     */
    fun addList(newList: List<M>) {
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }
    /**
     * fromIdx must lie between 0 and the current size. For example, inserting 2 items at 1 into 3
     * makes rows 1 and 2 new, and the old rows 1 and 2 move to 3 and 4.
     */
    fun insertList(fromIdx: Int, insertedList: List<M>) {
        listData.addAll(fromIdx, insertedList)
        notifyItemRangeInserted(fromIdx, insertedList.size)
    }



    open inner class BaseVH<T>(val binding: DB) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.tap {
                // The position is read at click time, so it follows any earlier inserts; a tap
                // before the next layout after a full change has no position yet.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener(listData[adapterPosition])
                }
            }
        }

        /**
         * The row layout must declare a variable named model; pending bindings run at once so the
         * row is drawn with this item.
         */
        open fun bind(data: M) {
            binding.setVariable(BR.model, data)
            binding.executePendingBindings()
        }

        /**
         * Does nothing by default; subclasses override it to react to taps.
         */
        open fun onItemClickListener(data: M) {

        }
    }

}
