/*
 * Shows the language picker, either on first launch or from settings, and places a native ad below
 * the list. The window starts with a loading placeholder, then swaps in a bound native ad, or
 * hides the ad area. The ad comes from one preloaded in AdsInter when there is one, and otherwise
 * from a fresh request. The intent extras read in initData choose which ad flag and unit apply.
 * Choosing a row stores the language and, on the first-launch path only, loads a second ad. The
 * confirm button saves the choice to sharePref and moves on to TutorialActivity.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.language

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.DataLanguage
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityLanguageBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotHorizontalBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotHorizontalNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeTopNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeButtonBotLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeTopLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.language.adapter.LanguageAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial.TutorialActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.IntentKey
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.showToast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import java.util.Timer
import java.util.TimerTask
import com.gallanex.soundeffects.controller.magiccall.voice.ui.language.adapter.setOnClick

class LanguageActivity :
    BaseActivityV2<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {
    private val languageAdapter by lazy { LanguageAdapter(this) }
    private var timeDelay: Timer? = null
    /**
     * The row last tapped, or null until the user taps one; the confirm button refuses to continue
     * while it is null.
     */
    private var languageSelected: LanguageResponse? = null
    /**
     * True when the intent carries KEY_CHANGE_LANGUAGE; onResume logs its analytics event only
     * while this is false.
     */
    private var isChange = false
    /**
     * Picks between the settings layout and ad path and the first-launch ones, from
     * KEY_OPEN_LANGUAGE_FROM_SETTING.
     */
    private var isOpenFromSetting = false
    private var check = true
    /**
     * Empty bundle passed with every analytics event this screen logs.
     */
    private val params = Bundle()
    private val fbAnalytic: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * The native ad to show next; callers set it to a preloaded ad before loading, so a non-null
     * value skips the network request.
     */
    private var adsNativeView: NativeAd? = null

    override fun initView() {
        // When full ads are off, the app-open ad on resume is disabled for this activity; onResume
        // turns it back on only when full ads are on.
        if (!AdsInter.isLoadFullAds()) {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(LanguageActivity::class.java)
        }

        // loading placeholder while the native ad is prepared
        if (!AdsInter.isLoadFullAds()) {
            val adsNativeBotLoadingBinding = NativeButtonBotLoadingBinding.inflate(
                LayoutInflater.from(this)
            )
            binding.frAds.addView(adsNativeBotLoadingBinding.root)
        } else {
            val adsNativeTopLoadingBinding = NativeTopLoadingBinding.inflate(
                LayoutInflater.from(this)
            )
            binding.frAds.addView(adsNativeTopLoadingBinding.root)
        }

        binding.rcvLanguage.adapter = languageAdapter
    }

    override fun initData() {
        // A missing extras bundle falls back to false, as does a missing key.
        isChange = intent.extras?.getBoolean(IntentKey.KEY_CHANGE_LANGUAGE, false) ?: false
        isOpenFromSetting = intent.extras?.getBoolean(IntentKey.KEY_OPEN_LANGUAGE_FROM_SETTING, false) ?: false
        if (isOpenFromSetting) {
            binding.imvBack.visible()
            binding.imvSelected.visible()
            binding.tvTitle.gravity = Gravity.CENTER
            // The settings path uses the shared nativeAll ad and horizontal layouts, and the
            // first-launch path uses the language ad.
            if (AdsInter.native_language_setting) {
                adsNativeView = AdsInter.nativeAll
                loadNativeLanguageSetting()
            } else {
                binding.layoutNative.gone()
            }
        } else {
            binding.tvTitle.gravity = Gravity.CENTER_VERTICAL
            if (AdsInter.native_language1) {
                adsNativeView = AdsInter.nativeAdsLanguage
                loadNative(getString(R.string.native_language1))
            } else {
                binding.layoutNative.gone()
            }
        }
        // Only rows whose isCheck is exactly false satisfy the key, so they sort first and all
        // other rows follow; the sort is stable, so [A checked, B, C] becomes [B, C, A].
        val listLanguage = DataLanguage.getListLanguage(this).apply {
            if (size > 1) {
                sortByDescending { it.isCheck == false }
            }
        }
        languageAdapter.setData(listLanguage)
    }

    override fun initListener() {
        // Every tap on a row runs this, so on the first-launch path each new selection replaces
        // the current ad.
        languageAdapter.setOnClick {
            binding.imvSelected.visible()

            if (!isOpenFromSetting) {
                // The select ad may be null; loadNative then requests a fresh one under the select
                // unit id.
                if (AdsInter.is_load_native_language_select){
                    adsNativeView = AdsInter.nativeAdsLanguageSelect
                    //NATIVE SAU KHI CHON NGON NGU
                    loadNative(getString(R.string.native_language_select))
                } else{
                    binding.frAds.removeAllViews()
                    binding.layoutNative.gone()
                }
            }
            languageSelected = it
        }
        binding.imvSelected.onAvoidDoubleClick {
            // With no selection, only a centered toast is shown and the user stays here.
            if (languageSelected != null) {
                // The chosen language is written to sharePref before navigation so the next screen
                // can read it.
                sharePref.changeLanguage = false
                sharePref.currentLanguage = languageSelected
                     startActivitySmooth(Intent(this, TutorialActivity::class.java))
                      // finishAffinity clears this task's activities, so Back from the tutorial
                      // cannot return to this picker.
                      finishAffinity()
            } else showToast(
                this,
                getString(R.string.please_select_language),
                inGravity = Gravity.CENTER
            )
        }
        binding.imvBack.onAvoidDoubleClick {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isChange) {
            fbAnalytic.logEvent("v_ui_lang_repeat_136", params)
        }
        // Re-enables the app-open ad that initView disabled, but only when full ads are on.
        if (AdsInter.isLoadFullAds()) {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(LanguageActivity::class.java);
        }
    }

    /**
     * Disables the confirm button for 2000 ms so quick repeat taps are ignored.
     */
    private fun delayActive() {
        binding.imvSelected.isEnabled = false
        // One Timer is created lazily and reused for every call.
        if (timeDelay == null) timeDelay = Timer()
        timeDelay?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so enabling the view is posted to the
                // main looper.
                Handler(Looper.getMainLooper()).post {
                    binding.imvSelected.isEnabled = true
                }
            }
        }, 2000)
    }

    private fun loadNative(strId: String) {
        try {
            // No ad is requested without consent or a network connection; the ad area is cleared
            // and hidden instead.
            if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(
                    this
                )
            ) {
                binding.layoutNative.visible()
                // A preloaded ad is shown at once; otherwise a request is made and the placeholder
                // stays until the callback.
                if (adsNativeView != null) {
                    Log.d("ddddd", "push view")
                    initViewNative()

                } else {
                    Log.d("ddddd", "k load truoc")
                    Admob.getInstance().loadNativeAd(this,
                        strId,
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                adsNativeView = nativeAd

                                initViewNative()
                            }

                            override fun onAdFailedToLoad() {
                                // On failure only the placeholder is removed, while layoutNative
                                // stays visible.
                                binding.frAds.removeAllViews()
                            }
                        })
                }
            } else {
                binding.frAds.removeAllViews()
                binding.layoutNative.gone()
            }
        } catch (e: Exception) {
            binding.frAds.removeAllViews()
            binding.layoutNative.gone()
        }

    }
    private fun initViewNative() {
        var nativeAdView: NativeAdView
        // The layout matches the placeholder chosen in initView for the same isLoadFullAds value.
        if (!AdsInter.isLoadFullAds()) {
            val adsNativeBotBinding = AdsNativeBotBinding.inflate(
                LayoutInflater.from(this)
            )
            nativeAdView = adsNativeBotBinding.root

        } else {
            val adsNativeTopNewBinding = AdsNativeTopNewBinding.inflate(
                LayoutInflater.from(this)
            )
            nativeAdView = adsNativeTopNewBinding.root

        }

        // Removing the children first drops the loading placeholder or an earlier ad, so only one
        // ad view is ever in frAds.
        binding.frAds.removeAllViews()
        binding.frAds.addView(nativeAdView)
        // Binds the ad content into the inflated view after it is attached.
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, nativeAdView)
    }
    /**
     * Settings-path counterpart of loadNative, keyed on AdsInter.nativeAll rather than
     * adsNativeView and always using the native_all unit.
     */
    private fun loadNativeLanguageSetting() {
        try {
            if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(
                    this
                )
            ) {
                binding.layoutNative.visible()
                if (AdsInter.nativeAll != null) {
                    adsNativeView = AdsInter.nativeAll
                    pushViewNativeSetting()
                } else {
                    Admob.getInstance().loadNativeAd(this,
                        getString(R.string.native_all),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                adsNativeView = nativeAd
                                pushViewNativeSetting()
                            }

                            override fun onAdFailedToLoad() {
                                // Failures here clear layoutNative itself rather than just frAds,
                                // then hide it.
                                binding.layoutNative.removeAllViews()
                                binding.layoutNative.gone()
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                            }
                        })
                }
            } else {
                binding.layoutNative.removeAllViews()
                binding.layoutNative.gone()
            }
        } catch (e: Exception) {
            binding.layoutNative.removeAllViews()
            binding.layoutNative.gone()
        }

    }

    /**
     * Like initViewNative, but it inflates the horizontal bottom layouts used on the settings
     * path.
     */
    private fun pushViewNativeSetting() {
        val layoutInflater = LayoutInflater.from(this)
        var nativeAdView: NativeAdView
        if (!AdsInter.isLoadFullAds()) {
            val adsNativeBotHorizontalBinding = AdsNativeBotHorizontalBinding.inflate(
                layoutInflater
            )
            nativeAdView = adsNativeBotHorizontalBinding.root
        } else {
            val adsNativeBotHorizontalNewBinding =
                AdsNativeBotHorizontalNewBinding.inflate(layoutInflater)
            nativeAdView = adsNativeBotHorizontalNewBinding.root
        }

        binding.frAds.removeAllViews()
        binding.frAds.addView(nativeAdView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, nativeAdView)
    }
}
