/*
 * Shows the sounds of one prank category taken from the launching intent, fills a list from the
 * view model's live data, and surrounds it with banner, native and interstitial ads. initView
 * prepares the ads and attaches the adapter, initData reads the intent extras and requests the
 * audio list, and initListener wires back navigation and item clicks. Both ways of leaving pass
 * through an interstitial check that runs the leave action directly whenever an ad cannot be
 * shown. Ad objects and flags are shared through AdsInter, and this screen clears and reloads them
 * after an ad is closed.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityResultPrankBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.PlayPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.adapter.SoundPrankAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.banner_all
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.checkInterReady
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.haveNetworkConnection
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.interVoiceEffect
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.inter_back
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.inter_change_screen
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.isLoadFullAds
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.is_load_inter_back
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.loadAdsInterVoiceEffect
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.loadInterBack
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.nativeAll
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.native_sound_prank
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.timeLast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.adapter.setOnClick

class ResultPrankActivity :
    BaseActivityV2<ActivityResultPrankBinding>(ActivityResultPrankBinding::inflate) {
    private val viewModel by viewModels<ResultSoundPrankViewModel>()
    /**
     * Set in initData from the serializable intent extra; its backgroundRes gates list delivery
     * and its id is saved on item click.
     */
    var categorySoundPrankModel: CategorySoundPrankModel? = null
    private val soundPrankAdapter by lazy {
        SoundPrankAdapter(this)
    }

    /**
     * Native ad to render; seeded from the shared nativeAll so an ad that is already loaded is
     * reused instead of requesting another.
     */
    private var adsNativeView: NativeAd? = null

    private var nameFormat = ""
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Sent unchanged with the screen-view event; nothing is ever added to it.
     */
    private val params = Bundle()
    /**
     * When true, picking a sound only closes this screen instead of also opening
     * PlayPrankActivity.
     */
    var isFinish: Boolean = false

    override fun initView() {
        isLoadFullAds()
        if (nativeAll != null) {
            adsNativeView = nativeAll
        }
        // Must run after adsNativeView is seeded, otherwise a fresh native request is made even
        // when a shared ad exists.
        loadAdsNative()
        binding.rcvSound.adapter = soundPrankAdapter
        loadBanner()
        // Preloads the interstitial shown on item clicks, gated by the same inter_change_screen
        // flag that showAdsInter checks.
        if (inter_change_screen) {
            loadAdsInterVoiceEffect(this, true)
        }
    }

    override fun initData() {
        if (intent.extras != null)
            // Defaults to false when the key is absent.
            isFinish = intent.extras?.getBoolean(Constants.KEY_FINISH_ACTIVITY) ?: false
        categorySoundPrankModel =
            (intent.getSerializableExtra(Constants.KEY_INTENT_CATEGORY_SOUND_PRANK) as CategorySoundPrankModel)

        categorySoundPrankModel?.let {
            // Results arrive through liveListSoundPrank, observed below.
            viewModel.getDataAudio(this, it)
            nameFormat = it.nameFormat
            binding.tvTitle.text = nameFormat
        }

        viewModel.liveListSoundPrank.observe(this) {

            // The list reaches the adapter only when backgroundRes is non-null; otherwise the
            // adapter keeps no data.
            categorySoundPrankModel?.backgroundRes?.let { color ->
                soundPrankAdapter.setData(
                    it, color
                )
            }
        }
        fbAnalytic.logEvent(
            "v_ui_prankresult_136", params
        )
    }

    override fun initListener() {
        // Always enabled, so the default back behaviour is replaced and the activity closes only
        // through showInterBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })
        // Sends the toolbar arrow through the dispatcher so it takes the same interstitial path as
        // the system back action.
        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        soundPrankAdapter.setOnClick {
            showAdsInter {
                // The chosen sound and category id are written to shared preferences before this
                // screen closes.
                sharePref.curPrankSound = it
                categorySoundPrankModel?.id?.let { id -> sharePref.indexPrankSound = id }
                if (!isFinish) startActivitySmooth(Intent(this@ResultPrankActivity, PlayPrankActivity::class.java))
                // Runs in both cases, so this screen never stays on the back stack after a
                // selection.
                finish()
            }
        }
    }

    private fun showAdsInter(func: () -> Unit) {
        // Needs consent, network, a ready interstitial and the change-screen flag; if any fails
        // the action runs at once, so navigation never waits on an ad.
        if (ConsentHelper.getInstance(this).canRequestAds() && haveNetworkConnection(this) && checkInterReady() && inter_change_screen) {
            Admob.getInstance()
                .showInterAds(this@ResultPrankActivity, interVoiceEffect, object : AdCallback() {
                    // The pending action runs here, in the ad library's continue callback.
                    override fun onNextAction() {
                        super.onNextAction()
                        func.invoke()
                    }

                    // The shown ad is consumed, so it is cleared, the show time is recorded and a
                    // new one is requested.
                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        interVoiceEffect = null
                        timeLast = System.currentTimeMillis()
                        loadAdsInterVoiceEffect(this@ResultPrankActivity)
                    }
                })
        } else {
            func.invoke()
        }
    }

    private fun loadBanner() {
        if (haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && banner_all
        ) {
            val config = BannerPlugin.Config()
            config.defaultCBFetchIntervalSec = sharePref.cbFetchInterval.toInt()
            // Refresh rate mirrors the fetch interval, e.g. a stored interval of 30 gives 30
            // seconds for both.
            config.defaultRefreshRateSec = config.defaultCBFetchIntervalSec
            config.defaultAdUnitId = getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive

            // Views are looked up by id here, while the else branch hides the banner through the
            // binding.
            Admob.getInstance().loadBannerPlugin(
                this,
                findViewById(R.id.banner),
                findViewById(R.id.shimmer),
                config
            )

        } else {
            binding.banner.gone()
        }
    }

    private fun loadAdsNative() {
        try {
            if (ConsentHelper.getInstance(this).canRequestAds() && haveNetworkConnection(this)
                && native_sound_prank && isLoadFullAds()

            ) {
                binding.rlNative.visible()
                // Null means no shared ad was available, so a new native ad is requested and
                // rendered once it loads.
                if (adsNativeView == null) {
                    Admob.getInstance().loadNativeAd(
                        this,
                        getString(R.string.native_all),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                adsNativeView = nativeAd
                                initViewNative()
                            }

                            override fun onAdFailedToLoad() {
                                // Only the container is cleared; rlNative was already made visible
                                // and stays visible.
                                binding.frNativeAds.removeAllViews()
                            }
                        })
                } else {
                    initViewNative()
                }
            } else {
                binding.frNativeAds.removeAllViews()
                binding.rlNative.gone()
            }

        } catch (e: Exception) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }
    }

    private fun initViewNative() {
        // Layout depends on isLoadFullAds: false gives ads_native_item, true gives
        // ads_native_bot_horizontal_new.
        val adView: View = LayoutInflater.from(this).inflate(
            if (!isLoadFullAds()) R.layout.ads_native_item
            else R.layout.ads_native_bot_horizontal_new, null
        )
        // The cast requires the inflated root of both layouts to be a NativeAdView.
        val adNative: NativeAdView = adView as NativeAdView
        // Clearing first keeps at most one ad view in the container when this runs more than once.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, adNative)
    }

    private fun showInterBack() {
        // Requires network, consent, a loaded inter_back, readiness, the full-ads check and the
        // inter-back flag; otherwise the screen simply finishes.
        if (haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && inter_back != null && checkInterReady() && isLoadFullAds()
            && is_load_inter_back
        ) {
            Admob.getInstance()
                .showInterAds(this@ResultPrankActivity, inter_back, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        // Finishing happens in the continue callback, after the ad flow hands
                        // control back.
                        finish()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        // The consumed back interstitial is dropped and reloaded for the next back
                        // action.
                        inter_back = null
                        loadInterBack(this@ResultPrankActivity)
                        timeLast = System.currentTimeMillis()
                    }
                })
        } else {
            finish()
        }
    }
}
