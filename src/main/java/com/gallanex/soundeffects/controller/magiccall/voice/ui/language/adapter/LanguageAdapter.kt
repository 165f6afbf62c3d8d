/*
 * Shows a list of languages in a RecyclerView, each row with a flag image from the app assets, the
 * language and country names, and a checked or unchecked marker. setData replaces the list and
 * records in isSelect whether any entry is already checked; while none is, the second row is
 * highlighted and shows a tap animation. A row click marks the adapter as selected, moves the
 * single check to that row through selectItem, redraws every row, then hands the item to onClick.
 * setCurrent moves the check without a click. Checks are written onto the LanguageResponse objects
 * themselves, so whoever holds those objects sees the change.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.language.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemLanguageNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadIcon
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import java.util.Locale

class LanguageAdapter(private val context: Context) :
    RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {
    /**
     * Keeps the list passed to setData by reference, so selectItem and setCurrent write isCheck
     * straight into the caller's elements.
     */
    private var listLanguage: List<LanguageResponse> = mutableListOf()
    /**
     * True once any row is checked, from setData or a click; while false, row 1 gets the
     * highlighted background and the tap animation.
     */
    var isSelect = false

    // select item
    var isSelectItem = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(listLanguage: List<LanguageResponse>) {
        this.listLanguage = listLanguage
        isSelect = this.listLanguage.any { it.isCheck }
        notifyDataSetChanged()
    }

    /**
     * Invoked after the check has moved to the clicked item; replaced through setOnClick.
     */
    var onClick: (LanguageResponse) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        return LanguageHolder(
            ItemLanguageNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (listLanguage.isNotEmpty()) listLanguage.size else 0
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.onBind(position)
    }

    inner class LanguageHolder(private val binding: ItemLanguageNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = listLanguage[position]

            // Every bind sets the flag and texts: a full rebind may give this holder another row.
            run {
                with(binding) {
                    ivFlag.loadIcon(
                        "file:///android_asset/${item.uri}/" + item.name.lowercase(Locale.ROOT) + ".png"
                    )
                    tvName.text = item.name
                    tvCountry.text = item.nameCountry
                }
            }

            if (position == 1 && !isSelect) {
                binding.animationTap.visible()
                binding.root.setBackgroundResource(R.drawable.border_item_language_select)
            } else {
                binding.animationTap.gone()
                binding.root.setBackgroundResource(R.drawable.border_item_language_un_select_new)
            }

            // Runs after the highlight block so a checked row never shows the tap animation, even
            // as row 1 with isSelect still false, which setCurrent can leave behind.
            if (item.isCheck) {
                binding.animationTap.gone()
                binding.ivChoose.setImageResource(R.drawable.item_seleted)
            } else {
                binding.ivChoose.setImageResource(R.drawable.item_not_selected)
            }

            // The flags are set before selectItem so that the full rebind it triggers already sees the
            // selected state.
            binding.root.onAvoidDoubleClick {
                isSelect = true
                isSelectItem = true
                selectItem(position)
                onClick.invoke(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        listLanguage.forEach {
            it.isCheck = false
        }
        // A position outside the list throws here, after every check has already been cleared.
        listLanguage[position].isCheck = true
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrent(position: Int) {
        for (index in listLanguage.indices) {
            // A position outside the list leaves every row unchecked instead of throwing; isSelect
            // is not updated here.
            listLanguage[index].isCheck = index == position
        }
        notifyDataSetChanged()
    }
}

fun LanguageAdapter.setOnClick(onClick: (LanguageResponse) -> Unit) {
    this.onClick = onClick
}
