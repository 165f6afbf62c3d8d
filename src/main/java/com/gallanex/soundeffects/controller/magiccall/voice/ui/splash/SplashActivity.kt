/*
 * Runs the startup screen and decides when to move on to LanguageActivity. With a network,
 * onCreate fetches remote config and copies its values into the shared AdsInter flags. It then
 * gathers consent and starts the native, banner and splash interstitial loads, and the
 * interstitial callback leads to startNextAct. Without a network it waits three seconds and moves
 * on directly. onResume passes the same callback to Admob, and onStop and onDestroy dismiss
 * Admob's loading dialog.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySplashBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.language.LanguageActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashActivity : BaseActivityV2<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Assigned in loadInterAdsSplash, which runs only after remote config completes, so earlier
     * onResume calls pass null to Admob.
     */
    private var interCallback: AdCallback? = null
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * An empty bundle sent as the splash analytics event's parameters; nothing is ever put into
     * it.
     */
    private val params = Bundle()

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The offline path skips remote config, consent and every ad load, so AdsInter keeps
        // whatever values it already held.
        if (AdsInter.haveNetworkConnection(this)) {
            // Remote config is fetched before any ad loads, so the ad flags and intervals in
            // AdsInter are set by the time ads are requested. The consent, ad and banner calls
            // after it touch views, so the coroutine resumes on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                val configAds = async { getRemoteConfig() }.await()
                // getRemoteConfig resumes with true even when the fetch fails, so this branch runs
                // on every online launch.
                if (configAds) {
                    loadInterAdsSplash()
                }
            }
        } else {
            // A 3000 ms pause stands in for the ad flow before leaving the splash.
            Handler(Looper.getMainLooper()).postDelayed({
                startNextAct()
            }, 3000)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from an ad, and passes the same 3000 ms
        // value used for the splash interstitial load.
        Admob.getInstance().onCheckShowSplashWhenFail(this, interCallback, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        Admob.getInstance().dismissLoadingDialog()
    }

    private fun loadInterAdsSplash() {
        // Only onNextAction is overridden, so any Admob path that calls it opens LanguageActivity.
        interCallback = object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                startNextAct()
            }
        }
        val consentHelper: ConsentHelper = ConsentHelper.getInstance(this)
        // When the stored consent state does not allow ads, it is reset so that
        // obtainConsentAndShow asks again.
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset()
        }
        consentHelper.obtainConsentAndShow(this) {
            // An exception from the analytics, native, banner or interstitial calls skips the
            // remaining loads and goes straight to the next screen, so the user is not left on the
            // splash.
            try {
                fbAnalytic.logEvent("v_ui_splash_inter_136", params)
                // The native ads for the language screens start loading here, while the splash is
                // still showing.
                AdsInter.loadNativeLanguage(this)
                AdsInter.loadNativeLanguageSelect(this)
                loadBannerAll()
                Admob.getInstance()
                    .loadSplashInterAds2(this, getString(R.string.inter_splash), 3000L, interCallback)
            } catch (e: Exception) {

                startNextAct()
            }
        }
    }

    /**
     * Reached from the offline timer, from the interstitial callback, and from the exception path
     * in loadInterAdsSplash.
     */
    private fun startNextAct() {
        // Cleared before leaving, so every launch that passes through the splash starts with
        // isOpenSetting false.
        sharePref.isOpenSetting = false
        val intent = Intent(this, LanguageActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the splash and everything beneath it, so Back
        // from LanguageActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or (Intent.FLAG_ACTIVITY_NEW_TASK))
        startActivity(intent)
        finish()
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }


    /**
     * Turns the Task listener into a suspend call that resumes once with true on any outcome, so
     * the caller cannot tell success from failure.
     */
    private suspend fun getRemoteConfig() = suspendCoroutine<Boolean> {
        FirebaseRemoteConfig.getInstance().apply {
            // With a 3600 s minimum interval, a fetch within an hour of the last one is served
            // from Firebase's cache.
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                    .build()
            this.setConfigSettingsAsync(configSettings)
            // The XML defaults cover keys the server does not send; neither this call nor the
            // settings call is awaited before fetchAndActivate.
            this.setDefaultsAsync(R.xml.remote_config_defaults)
            this.fetchAndActivate().addOnCompleteListener { t ->
                if (t.isSuccessful) {
                    // Values are copied only on success; after a failed fetch AdsInter keeps its
                    // previous values rather than the XML defaults.
                    AdsInter.cb_fetch_interval = this.getLong("cb_fetch_interval")
                    AdsInter.native_language1 = this.getBoolean("native_language1")
                    AdsInter.native_language_setting = this.getBoolean("native_language_setting")
                    AdsInter.native_intro1 = this.getBoolean("native_intro1")
                    AdsInter.native_intro2 = this.getBoolean("native_intro2")
                    AdsInter.native_intro3 = this.getBoolean("native_intro3")
                    AdsInter.banner_all = this.getBoolean("banner_all")
                    AdsInter.inter_home = this.getBoolean("inter_home")
                    AdsInter.native_home = this.getBoolean("native_home")
                    AdsInter.switch_bannerCollapse_bannerDefault =
                        this.getBoolean("switch_bannerCollapse_bannerDefault")
                    AdsInter.native_text_to_audio = this.getBoolean("native_text_to_audio")
                    AdsInter.native_view_audio = this.getBoolean("native_view_audio")
                    AdsInter.native_detail_sound = this.getBoolean("native_detail_sound")
                    AdsInter.native_voice_effect = this.getBoolean("native_voice_effect")
                    AdsInter.inter_voice_effect = this.getBoolean("inter_voice_effect")
                    AdsInter.inter_list_sound = this.getBoolean("inter_list_sound")
                    AdsInter.native_save = this.getBoolean("native_save")
                    AdsInter.native_sound_prank = this.getBoolean("native_sound_prank")
                    AdsInter.native_record_change = this.getBoolean("native_record_change")
                    AdsInter.inter_change_screen = this.getBoolean("inter_change_screen")
                    AdsInter.native_permission = this.getBoolean("native_permission")
                    AdsInter.is_load_native_language_select =
                        this.getBoolean("is_load_native_language_select")
                    AdsInter.is_load_native_intro4 =
                        this.getBoolean("is_load_native_intro4")
                    AdsInter.is_load_native_permission_storage =
                        this.getBoolean("is_load_native_permission_storage")
                    AdsInter.is_load_native_permission_recorder =
                        this.getBoolean("is_load_native_permission_recorder")
                    AdsInter.is_load_native_permission_camera =
                        this.getBoolean("is_load_native_permission_camera")
                    AdsInter.is_load_native_permission_in_app =
                        this.getBoolean("is_load_native_permission_in_app")
                    AdsInter.is_load_inter_intro =
                        this.getBoolean("is_load_inter_intro")
                    AdsInter.is_load_inter_back =
                        this.getBoolean("is_load_inter_back")
                    AdsInter.is_load_native_exit =
                        this.getBoolean("is_load_native_exit")
                    // The config key is spelled "favourite" while the field is "favorite"; the key
                    // must match the remote config exactly.
                    AdsInter.is_load_native_favorite =
                        this.getBoolean("is_load_native_favourite")
                    AdsInter.is_load_native_favorite_select =
                        this.getBoolean("is_load_native_favourite_select")
                    AdsInter.is_load_native_back =
                        this.getBoolean("is_load_native_back")
                    AdsInter.interval_show_interstitial =
                        this.getLong("interval_show_interstitial")
                    AdsInter.is_load_banner_all =
                        this.getBoolean("is_load_banner_all")
                }
                // Resumes on both branches so onCreate never waits on a failed fetch.
                it.resume(true)
            }
        }
    }

    private fun loadBannerAll() {
        // The banner is shown only when all four checks pass: network, consent allows requests,
        // is_load_banner_all and isLoadFullAds; otherwise it is hidden.
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && AdsInter.is_load_banner_all && AdsInter.isLoadFullAds()
        ) {
            binding.banner.visible()
            val config = BannerPlugin.Config()
            // The Long cb_fetch_interval is narrowed to Int and used for both the refresh rate and
            // the fetch interval; for example, 30 sets both to 30 seconds.
            config.defaultRefreshRateSec = AdsInter.cb_fetch_interval.toInt()
            config.defaultCBFetchIntervalSec = AdsInter.cb_fetch_interval.toInt()
            config.defaultAdUnitId = getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            // The banner and shimmer containers are looked up by id here, while visibility above
            // is set through binding.
            Admob.getInstance().loadBannerPlugin(
                this,
                findViewById<ViewGroup>(R.id.banner),
                findViewById<ViewGroup>(R.id.shimmer),
                config
            )
        } else {
            binding.banner.gone()
        }
    }
}
