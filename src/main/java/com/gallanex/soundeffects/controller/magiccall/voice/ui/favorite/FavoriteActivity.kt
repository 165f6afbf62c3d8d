/*
 * Shows the prank sound categories as a list the user picks favourites from, and only lets the
 * user continue once at least three are selected. Each tap is toggled inside FavoriteAdapter,
 * which then calls back here to update a running count, swap the confirm icon and start or stop a
 * short preview of the item's raw audio. Confirming with three or more stores a preference flag
 * and opens MainActivity. A native ad slot is filled at start and again on the first tap,
 * depending on AdsInter flags. A single MediaPlayer field is shared by playAudio and stopAudio,
 * and a main-thread handler cuts each preview off after 2 seconds.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.favorite

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityFavouriteBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotHorizontalBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeTopNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.data.SoundPrankData
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.showToast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import androidx.activity.OnBackPressedCallback
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.setSelectedFavourite

class FavoriteActivity : BaseActivityV2<ActivityFavouriteBinding>(ActivityFavouriteBinding::inflate) {
    private val favoriteAdapter: FavoriteAdapter by lazy { FavoriteAdapter(this) }
    /**
     * Makes the select-time ad load run at most once per activity instance; it is set only when
     * is_load_native_favorite_select allows loading.
     */
    private var isPushNativeAds = false

    /**
     * Number of items currently selected, kept in step by onClick: taps on A, B, then A again give
     * 1, 2, 1. onResume does not reset it.
     */
    private var count = 0

    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Empty bundle sent with the analytics event.
     */
    private val params = Bundle()
    override fun initView() {
        // Chooses between the start-up ad unit and hiding the slot; a second unit may still be
        // loaded later by the first tap.
        if (AdsInter.is_load_native_favorite) {
            val nativeId = getString(R.string.native_favourite)
            loadNativeFavorite(nativeId)

        } else {
            binding.rlNative.gone()
        }
        binding.rcvFavorite.apply {
            setHasFixedSize(true)
            adapter = favoriteAdapter
        }
    }

    override fun initData() {
        fbAnalytic.logEvent("v_ui_prankplay_136", params)
    }

    override fun initListener() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // The adapter flips isSelected before calling this, so model.isSelected is already the new
        // state.
        favoriteAdapter.onClick = { model->
            count = if (model.isSelected) count + 1
            else count - 1

            if(!isPushNativeAds) {
                if (AdsInter.is_load_native_favorite_select){
                    val nativeId = getString(R.string.native_favourite_select)
                    loadNativeFavorite(nativeId)
                    isPushNativeAds = true
                } else {
                    binding.rlNative.gone()
                }
            }

            if (count >= 3) binding.imvSelected.setImageResource(R.drawable.ic_selected_favorite)
            else binding.imvSelected.setImageResource(R.drawable.ic_un_selected_favorite)
            if (model.isSelected) {
                playAudio(model.pathAudio)
            } else {
                stopAudio()
            }
        }

        binding.imvSelected.setOnClickListener {
            if (count >= 3) {
                // The flag is stored before navigating.
                sharePref.setSelectedFavourite(true)
                startActivitySmooth(Intent(this, MainActivity::class.java))
                // Finishing removes this screen from the back stack, so going back from
                // MainActivity does not return here.
                finish()
            } else {
                this.showToast(getString(R.string.please_choose_at_least_3_favorite_sound), Gravity.CENTER)
            }
        }
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * rawResId is a raw resource id, and 0 means the item has no audio.
     */
    private fun playAudio(rawResId: Int) {
        // Kiểm tra xem pathAudio có khác 0 không
        if (rawResId != 0) {
            try {
                stopAudio() // Dừng âm thanh hiện tại nếu có

                // MediaPlayer.create returns an already prepared player, or null if it fails, in
                // which case let skips the listener setup.
                mediaPlayer = MediaPlayer.create(this, rawResId)
                mediaPlayer?.let { it ->
                    it.setOnPreparedListener { mp ->
                        if (mp.isPlaying) {
                            mp.stop()
                        }
                        mp.start()
                    }
                    // Calling playAudio again stops the old player, creates a new one and posts
                    // another 2-second stop.
                    it.setOnCompletionListener { mp ->
                        mp.release()
                        playAudio(rawResId) // Phát lại nhạc khi kết thúc
                    }
                }

                // Each call posts its own stop and earlier ones are not removed. If A is tapped at
                // 0 s and B at 1.5 s, A's stop runs at 2 s and ends B after 0.5 s.
                handleEffect.postDelayed({ stopAudio() }, 2000)
            } catch (ex: Exception) {
                ex.printLog()
            }
        }
    }
    private val handleEffect = Handler(Looper.getMainLooper())


    /**
     * Does nothing when no player exists; setting the field to null lets the next playAudio start
     * fresh.
     */
    private fun stopAudio() {
        try {
            mediaPlayer?.let { mp ->
                mp.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, so selection flags come from SoundPrankData while
        // count keeps its old value.
        favoriteAdapter.setData(SoundPrankData.getListCategorySoundPrank(this))


        if (count >= 3) binding.imvSelected.setImageResource(R.drawable.ic_selected_favorite)
        else binding.imvSelected.setImageResource(R.drawable.ic_un_selected_favorite)
    }

    private fun loadNativeFavorite(strId: String) {
        // All three checks must pass, otherwise the slot is hidden. With isLoadFullAds required
        // here, pushViewNative reached through this path always inflates the top layout.
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.isLoadFullAds
        ) {
            binding.rlNative.visible()
            // A preloaded ad in AdsInter.nativeFavorite is shown without a new request.
            AdsInter.nativeFavorite?.let {
                pushViewNative(it)
            } ?: run {
                Admob.getInstance()
                    .loadNativeAd(this@FavoriteActivity,
                        strId,
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                super.onNativeAdLoaded(nativeAd)
                                pushViewNative(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                super.onAdFailedToLoad()
                                // On failure the frame is emptied, but rlNative stays visible.
                                binding.frNativeAds.removeAllViews()
                            }
                        })
            }
        } else {
            binding.rlNative.gone()
        }
    }

    private fun pushViewNative(nativeAd: NativeAd) {
        // Bottom horizontal layout when full ads are off; top layout with the favourite background
        // colour when they are on.
        val views: NativeAdView = if (!AdsInter.isLoadFullAds) {
            AdsNativeBotHorizontalBinding.inflate(LayoutInflater.from(this@FavoriteActivity)).root
        } else {
            AdsNativeTopNewBinding.inflate(LayoutInflater.from(this@FavoriteActivity))
                .apply { root.setBackgroundResource(R.color.color_native_favorite_full_ads) }.root
        }

        // Clearing first means the second load (start-up, then first tap) replaces the earlier ad
        // instead of stacking a second one.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(views)
        Admob.getInstance()
            .pushAdsToViewCustom(nativeAd, views)
    }
}
