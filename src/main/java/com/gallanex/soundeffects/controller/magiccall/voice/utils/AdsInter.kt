/*
 * Keeps app-wide ad state in one singleton: loaded native and interstitial ads, on/off flags for
 * each placement, and the time an interstitial was last shown. Most load methods check network via
 * haveNetworkConnection, some also check ad consent through ConsentHelper, then check the
 * placement flag and whether an ad is already held, and ask Admob to load using an ad unit id from
 * string resources. Each callback stores the result in its field, where screens read it. Some
 * callbacks clear the field on failure or impression, so the next load call fetches a fresh ad.
 * checkInterReady measures the time since timeLast against a show interval.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R

object AdsInter {
    /**
     * Epoch milliseconds compared with System.currentTimeMillis in checkInterReady; while it stays
     * 0 the elapsed time is huge, so the first check passes.
     */
    var timeLast = 0L
    /**
     * Filled by loadNativeHome and set back to null when that ad fails or records an impression.
     */
    var nativeHome: NativeAd? = null
    var nativeAdsLanguage: NativeAd? = null
    var nativeAdsLanguageSelect: NativeAd? = null
    var nativeExitApp: NativeAd? = null
    var interHome: InterstitialAd? = null
    var interVoiceEffect: InterstitialAd? = null
    var interListSound: InterstitialAd? = null
    var inter_back: InterstitialAd? = null
    /**
     * Gates loadNativeLanguage; when false no language native ad is requested.
     */
    var native_language1: Boolean = true
    var native_language_setting: Boolean = true
    var native_intro1: Boolean = true
    var native_intro2: Boolean = true
    var native_intro3: Boolean = true
    var banner_all: Boolean = true
    /**
     * Gates loadAdsInterHome after its full-ads, network and consent checks.
     */
    var inter_home: Boolean = true
    var native_home: Boolean = true
    /**
     * Filled by loadNativeAll with no placement flag; cleared on failure or impression.
     */
    var nativeAll: NativeAd? = null
    var switch_bannerCollapse_bannerDefault: Boolean = true
    var native_text_to_audio: Boolean = true
    var native_view_audio: Boolean = true
    var native_detail_sound: Boolean = true
    var native_voice_effect: Boolean = true
    var inter_voice_effect: Boolean = true
    var inter_list_sound: Boolean = true
    var isCheckShowAds: Boolean = false
    var native_save: Boolean = true
    var cb_fetch_interval = 15L
    var native_sound_prank: Boolean = true
    var native_record_change: Boolean = true
    var inter_change_screen: Boolean = true
    var native_permission: Boolean = true
    var nativePermission: NativeAd? = null
    /**
     * Gates loadNativeLanguageSelect.
     */
    var is_load_native_language_select: Boolean = true
    var is_load_native_intro4: Boolean = true
    var is_load_native_permission_storage: Boolean = true
    var is_load_native_permission_recorder: Boolean = true
    var is_load_native_permission_camera: Boolean = true
    var is_load_native_permission_in_app: Boolean = true
    var is_load_inter_intro = true
    /**
     * Written by loadInterIntro each time a load completes.
     */
    var inter_intro: InterstitialAd? = null
    /**
     * Gates loadInterBack, which fills inter_back.
     */
    var is_load_inter_back: Boolean = true
    var is_load_native_back: Boolean = true
    /**
     * Gates loadNativeExit, which fills nativeExitApp.
     */
    var is_load_native_exit: Boolean = true
    var nativeFavorite: NativeAd? = null
    var is_load_native_favorite: Boolean = true
    var is_load_native_favorite_select: Boolean = true
    /**
     * Seconds between interstitials in full-ads mode; checkInterReady multiplies it by 1000.
     */
    var interval_show_interstitial = 15L
    var is_load_banner_all = true
    /**
     * Uses a strict greater-than, so reaching the threshold exactly still returns false. Example:
     * full ads with interval 15 gives 15000 ms, so timeLast 10000 ms ago returns false and 16000
     * ms ago returns true. Without full ads the threshold is a fixed 20000 ms.
     */
    fun checkInterReady(): Boolean {
        return (System.currentTimeMillis() - timeLast) > if (
            isLoadFullAds()) {
            interval_show_interstitial*1000
        } else {
            20000L
        }
    }
    /**
     * Delegates to the Admob singleton, so the answer can change whenever that object updates it.
     */
    fun isLoadFullAds(): Boolean {
        return Admob.getInstance().isLoadFullAds
    }
    /** The same answer, for the callers that read it as a property. */
    val isLoadFullAds: Boolean
        /**
         * The property getter would otherwise get the JVM name isLoadFullAds, which clashes with
         * the function above, so it is renamed.
         */
        @JvmName("loadFullAds") get() = isLoadFullAds()
    /**
     * Produces a Java overload without check, which behaves as check = false.
     */
    @JvmOverloads
    fun loadAdsInterListSound(context: Context, check: Boolean = false) {
        // Both network and consent must hold, or nothing happens.
        if (haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds()) {
            // With check true an ad already held is kept and no request is made. With check false
            // a new load replaces it when it arrives.
            if (check && interListSound != null) {
                return
            }
            // Full-ads mode and the placement flag must both be on.
            if (isLoadFullAds() && inter_list_sound) {
                Admob.getInstance().loadInterAds(context, context.getString(R.string.inter_list_sound),
                    object : AdCallback() {
                        override fun onInterstitialLoad(mInterstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(mInterstitialAd)
                            // Stores whatever the callback passes; the parameter type allows null.
                            interListSound = mInterstitialAd
                        }
                    })
            }
        }
    }
    /**
     * Same flow as loadAdsInterListSound, writing interVoiceEffect and gated by
     * inter_voice_effect.
     */
    @JvmOverloads
    fun loadAdsInterVoiceEffect(context: Context, check: Boolean = false) {
        if (haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds()) {
            if (check && interVoiceEffect != null) {
                return
            }
            if (isLoadFullAds() && inter_voice_effect) {
                Admob.getInstance().loadInterAds(context, context.getString(R.string.inter_voice_effect),
                    object : AdCallback() {
                        override fun onInterstitialLoad(mInterstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(mInterstitialAd)
                            interVoiceEffect = mInterstitialAd
                        }
                    })
            }
        }
    }
    @JvmOverloads
    fun loadAdsInterHome(context: Context, check: Boolean = false) {
        // Full-ads mode is checked first here, before the network and consent lookups.
        if (!isLoadFullAds()) {
            return
        }
        if (haveNetworkConnection(context) && ConsentHelper.getInstance(context).canRequestAds()) {
            if (check && interHome != null) {
                return
            }
            if (inter_home) {
                Admob.getInstance().loadInterAds(context, context.getString(R.string.inter_home),
                    object : AdCallback() {
                        override fun onInterstitialLoad(mInterstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(mInterstitialAd)
                            interHome = mInterstitialAd
                        }
                    })

            }
        }
    }
    fun haveNetworkConnection(context: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        // Reads the type and connection state of every network the connectivity service lists.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo: Array<NetworkInfo> = cm.allNetworkInfo
        for (ni in netInfo) {
            // Type names are compared without regard to case, and a network counts only when it is
            // connected.
            if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi =
                true
            if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile =
                true
        }
        // True when at least one WIFI or MOBILE network is connected. Networks reported under any
        // other type name are ignored, so those alone give false.
        return haveConnectedWifi || haveConnectedMobile
    }
    fun loadNativeAll(context: Context) {
        // Any exception from the consent, network or load calls is caught and dropped, so the
        // method just returns.
        try {
            if (!ConsentHelper.getInstance(context).canRequestAds()) return
            if (!haveNetworkConnection(context)) return
            // An ad already held is kept; a new one is requested only after the field was cleared.
            if (nativeAll != null) return

            Admob.getInstance().loadNativeAd(
                context,
                context.getString(R.string.native_all),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(ad: NativeAd?) {
                        nativeAll = ad
                    }

                    override fun onAdFailedToLoad() {
                        nativeAll = null
                    }

                    // Clearing after the impression keeps a shown ad from being handed out again,
                    // so the next loadNativeAll requests a new one.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        nativeAll = null
                    }
                }
            )
        } catch (e: Exception) {

        }
    }
    fun loadNativeHome(context: Context) {
        try {
            if (!ConsentHelper.getInstance(context).canRequestAds()) return
            if (!haveNetworkConnection(context)) return
            // The placement flag is checked after consent and network, and before checking for an
            // ad already held.
            if (!native_home) return
            if (nativeHome != null) return
            Admob.getInstance().loadNativeAd(
                context,
                context.getString(R.string.native_home),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(ad: NativeAd?) {
                        nativeHome = ad
                    }

                    override fun onAdFailedToLoad() {
                        nativeHome = null
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        nativeHome = null
                    }
                }
            )
        } catch (e: Exception) {

        }

    }
    /**
     * Has no network, consent or existing-ad check, so every call issues a load and the callback
     * overwrites inter_intro.
     */
    fun loadInterIntro(context: Context) {
        Admob.getInstance()
            .loadInterAds(context, context.getString(R.string.inter_intro), object : AdCallback() {
                override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    inter_intro = interstitialAd
                }
            })

    }
    /**
     * Checks network but not consent. There is no failure callback, so after a failed load the
     * field stays null and the next call tries again.
     */
    fun loadNativeLanguage(context: Context) {
        if (!haveNetworkConnection(context)) {
            return
        }
        if (nativeAdsLanguage == null) {
            if (native_language1) {
                Admob.getInstance().loadNativeAd(
                    context, context.getString(R.string.native_language1), object : NativeCallback() {
                        // The callback parameter is non-null here, unlike the nullable one in
                        // loadNativeExit.
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            nativeAdsLanguage = nativeAd
                        }
                    })
            }
        }
    }
    /**
     * Same shape as loadNativeLanguage, gated by is_load_native_language_select and writing
     * nativeAdsLanguageSelect.
     */
    fun loadNativeLanguageSelect(context: Context) {
        if (!haveNetworkConnection(context)) {
            return
        }
        if (nativeAdsLanguageSelect == null) {
            if (is_load_native_language_select) {
                Admob.getInstance().loadNativeAd(
                    context, context.getString(R.string.native_language_select), object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            nativeAdsLanguageSelect = nativeAd
                        }
                    })
            }
        }
    }
    /**
     * Network and consent are both required before the flag and the existing-ad check.
     */
    fun loadNativeExit(context: Context) {
        if (!haveNetworkConnection(context)) {
            return
        }
        if (!ConsentHelper.getInstance(context).canRequestAds()) {
            return
        }
        if (is_load_native_exit) {
            if (nativeExitApp == null) {
                Admob.getInstance().loadNativeAd(
                    context, context.getString(R.string.native_exit), object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            nativeExitApp = nativeAd
                        }

                        // On failure the field is set to null so a later call can retry.
                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            nativeExitApp = null

                        }
                    })
            }
        }
    }
    /**
     * Consent is checked first. The network is only queried when no back interstitial is held.
     */
    fun loadInterBack(context: Context) {
        if (!ConsentHelper.getInstance(context).canRequestAds()) {
            return
        }
        if (inter_back == null) {
            if (!haveNetworkConnection(context)) {
                return
            }
            if (is_load_inter_back) {
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_back),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            inter_back = interstitialAd
                        }

                        // A failed load leaves inter_back null, so the next call requests again.
                        override fun onAdFailedToLoad(i: LoadAdError?) {
                            super.onAdFailedToLoad(i)
                            inter_back = null
                        }
                    })
            }
        }
    }
    /**
     * Only the existing-ad check applies here: no network, consent or flag test comes before the
     * request.
     */
    fun loadNativeFavorite(context: Context) {
        if (nativeFavorite == null) {
            Admob.getInstance().loadNativeAd(context, context.getString(R.string.native_favourite), object :
                NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                    nativeFavorite = nativeAd
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    nativeFavorite = null
                }
            })
        }
    }
}
