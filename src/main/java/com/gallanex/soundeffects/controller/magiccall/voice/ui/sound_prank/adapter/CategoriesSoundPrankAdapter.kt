/*
 * Shows sound-prank categories in a RecyclerView, mixing category rows with native ad rows chosen
 * by each item's type field. The caller supplies the list through setData and two callbacks:
 * onClick for category taps and loadAds for ad rows. An ad row whose isLoadingData is false only
 * calls loadAds with its position. Once loadAdsData sets that flag and posts a rebind, the ad
 * holder's loadNative shows a cached ad or requests a new one.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAdsListSoundBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsCategorySoundPrankBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.backgroundCircle
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadImage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class CategoriesSoundPrankAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dp: Float = context.resources.displayMetrics.density
    /**
     * setData stores the caller's list reference itself, so loadAdsData changes the caller's items
     * when it sets isLoadingData.
     */
    private var listData: List<CategorySoundPrankModel> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategorySoundPrankModel>) {
        this.listData = list
        // Every row rebinds, so each ad row whose flag is still false calls loadAds again.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType maps any type other than TYPE_NORMAL to TYPE_ADS, so the else branch
        // covers every non-normal item.
        if (viewType == TYPE_NORMAL) {
            val binding = ItemsCategorySoundPrankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SoundPrankViewHolder(binding)
        } else {
            val binding =
                ItemAdsListSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemAdsVH(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listData[position]
        // The casts depend on the holder having been created from this item's type; changing an
        // item's type without notifying the adapter would throw ClassCastException.
        if (item.type == TYPE_NORMAL) {
            holder as SoundPrankViewHolder
            holder.onBind(item)
            // The listener is reattached on each bind so it captures this row's current item
            // rather than one from the holder's earlier use.
            holder.binding.clItem.onAvoidDoubleClick {
                onClick.invoke(item)
            }
        } else {
            holder as ItemAdsVH
            // For example, ad row 3 first binds with the flag false and calls loadAds(3); after
            // loadAdsData(3), the posted notifyItemChanged(3) rebinds it and reaches loadNative.
            if (item.isLoadingData) {
                holder.loadNative(context)
            } else {
                loadAds(position)
            }
        }
    }


    /**
     * The default does nothing, so ad rows never load until a handler is assigned.
     */
    var loadAds: (Int) -> Unit = {
    }

    fun loadAdsData(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException, which is caught and ignored;
        // posting runs notifyItemChanged after the current message instead of during it.
        try {
            listData[position].isLoadingData = true
            Handler().post { notifyItemChanged(position) }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = listData[position]
        return if (item.type == TYPE_NORMAL) {
            TYPE_NORMAL
        } else {
            TYPE_ADS
        }
    }

    var onClick: (CategorySoundPrankModel) -> Unit = {}

    inner class SoundPrankViewHolder(val binding: ItemsCategorySoundPrankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: CategorySoundPrankModel) {
            // A null preview path leaves whatever image the recycled view already shows; any
            // exception silently skips the remaining bindings.
            try {
                item.pathPreviewAvatar?.let {
                    binding.imvCategory.loadImage(it)
                }
                binding.clItem.setBackgroundResource(item.pathBg)
                binding.imvCategory.backgroundCircle(item.backgroundRes)
                binding.tvName.text = item.nameFormat

            } catch (e: Exception) {
            }
        }
    }

    inner class ItemAdsVH(val binding: ItemAdsListSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The ad is cached per holder, so a rebind reuses it instead of requesting again, even
         * when the holder is recycled to another ad row.
         */
        private var adsNativeView: NativeAd? = null
        fun loadNative(context: Context) {
            try {
                // All three checks must pass; otherwise the frame is emptied and the container
                // hidden, the same as after any exception.
                if (AdsInter.isLoadFullAds && ConsentHelper.getInstance(context)
                        .canRequestAds() &&
                    AdsInter.haveNetworkConnection(context)
                ) {
                    binding.clNative.visible()
                    if (adsNativeView != null) {
                        initViewNative(context)
                    } else {
                        Admob.getInstance().loadNativeAd(context,
                            context.getString(R.string.native_all),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    adsNativeView = nativeAd
                                    initViewNative(context)
                                }

                                // Only the frame is cleared on failure; clNative stays visible
                                // from the earlier step.
                                override fun onAdFailedToLoad() {
                                    binding.frAds.removeAllViews()
                                }
                            })
                    }
                } else {
                    binding.frAds.removeAllViews()
                    binding.clNative.gone()
                }
            } catch (e: Exception) {
                binding.frAds.removeAllViews()
                binding.clNative.gone()
            }

        }


        private fun initViewNative(context: Context) {
            // The flag is read again here because the load callback can run later; if it has
            // become false, ads_native_item is used.
            val viewNative =
                if (!AdsInter.isLoadFullAds) {
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.ads_native_item, null
                        ) as NativeAdView
                } else {
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.ads_native_bot_horizontal_new, null
                        ) as NativeAdView
                }
            // Clearing first keeps at most one ad view in the frame across rebinds.
            binding.frAds.removeAllViews()
            binding.frAds.addView(viewNative)
            Admob.getInstance().pushAdsToViewCustom(adsNativeView, viewNative)
        }

    }

    /**
     * These must match the model's type values: 0 is a category row and any other value is an ad
     * row.
     */
    private companion object {
        const val TYPE_ADS = 1
        const val TYPE_NORMAL = 0
    }

}

/**
 * onClick is read only when a row is clicked, so it can be replaced at any time.
 */
fun CategoriesSoundPrankAdapter.setOnClick(onClick: (CategorySoundPrankModel) -> Unit) {
    this.onClick = onClick
}
/**
 * loadAds is read during each bind, so it should be set before ad rows are bound.
 */
fun CategoriesSoundPrankAdapter.setLoadAds(loadAds: (Int) -> Unit) {
    this.loadAds = loadAds
}
