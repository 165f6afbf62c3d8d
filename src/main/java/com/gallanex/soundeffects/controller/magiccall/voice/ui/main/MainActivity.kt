/*
 * Home screen that routes taps to feature screens and manages the banner and native ad slots
 * around them. initView asks for ad consent, then loads eight ad requests in parallel, and starts
 * copying assets on a background thread. Four feature buttons first need storage, microphone and
 * camera permission; if any is missing, the permission dialog opens instead. isRequestPer is
 * shared by the dialog callbacks, onResume and onRequestPermissionsResult: it marks a permission
 * request as pending, so each return to the screen checks permissions again. Screens are launched
 * through activityResult, so the native slot reloads whenever the user comes back.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogPermission
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRateApp
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.setting.SettingActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.SoundPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.TextAudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityMainBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AppUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Util
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkGrantPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.initPermissionDenied
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantAllPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.requestPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRequest
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnClose
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRating
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setOnClick

@Suppress("DEPRECATION")
class MainActivity : BaseActivityV2<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * True while a permission request is pending. showPermissionDialog and the dialog's request
     * button set it. Closing the dialog, granting every permission, or either denial branch clears
     * it.
     */
    private var isRequestPer = false
    private var isOpenSetting = false
    private var bundle: Bundle? = null
    /**
     * Lazy, so the analytics instance is first fetched when initData logs, after the activity has
     * a context.
     */
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }

    private val params = Bundle()
    /**
     * A single lazy dialog reused by the listeners, onResume and showPermissionDialog, so initUI,
     * showDialog and dismiss all act on the same instance.
     */
    private val perDialog by lazy {
        DialogPermission(this)
    }

    /**
     * When the consent helper reports that ads cannot be loaded and shown, its state is reset
     * before consent is obtained again. The ad loads run only inside the consent callback.
     */
    override fun initView() {
        AdsInter.isLoadFullAds()
        ConsentHelper.getInstance(this).run {
            if (!canLoadAndShowAds()) reset()
            obtainConsentAndShow(this@MainActivity) {
                // The eight loads start together in lifecycleScope and are cancelled if the
                // activity is destroyed. Because they are children of one launch, an exception in
                // any of them cancels the rest.
                lifecycleScope.launch {
                    listOf(
                        async { loadBanner() },
                        async { loadAdsNative() },
                        async { AdsInter.loadAdsInterHome(this@MainActivity, true) },
                        async { AdsInter.loadNativeAll(this@MainActivity) },
                        async { AdsInter.loadNativeExit(this@MainActivity) },
                        async { AdsInter.loadInterBack(this@MainActivity) },
                        async { AdsInter.loadAdsInterVoiceEffect(this@MainActivity) },
                        async { AdsInter.loadAdsInterListSound(this@MainActivity) })
                        .awaitAll()
                }
            }
        }

        // This scope is not tied to the activity lifecycle, so copying continues after the
        // activity finishes. copyAssets also switches to IO itself.
        CoroutineScope(Dispatchers.IO).launch {
            copyAssets()
        }
        // Runs on the main thread right after the copy is started, without waiting for the copy to
        // finish.
        Util.makePathBgr(this)
        bundle = Bundle()
    }


    override fun initData() {
        // Logs the home-view event each time initData runs, with the empty params bundle.
        fbAnalytic.logEvent("v_ui_home_136", params)

    }

    override fun initListener() {
        perDialog.setOnRequest {
            // Set before the system prompt so that onResume checks permissions again when the user
            // returns.
            isRequestPer = true
            requestPermission(it)
        }
        perDialog.setOnClose {
            // Closing without granting clears the pending flag and restores the ad views that
            // showPermissionDialog hid.
            isRequestPer = false
            showAds()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In full-ads mode, both ad slots are hidden while the exit dialog is open. The
                // callback restores each slot whatever isCheck holds, but only if the network,
                // consent and that slot's remote flag allow it. Otherwise back simply finishes the
                // activity.
                if (AdsInter.isLoadFullAds()) {
                    binding.banner.gone()
                    binding.rlNative.gone()
                    showDialogExit(object : ICallBackCheck {
                        override fun check(isCheck: Boolean) {
                            if (AdsInter.haveNetworkConnection(this@MainActivity) && ConsentHelper.getInstance(
                                    this@MainActivity
                                ).canRequestAds() && AdsInter.banner_all
                            ) {
                                binding.banner.visible()
                            }
                            if (AdsInter.haveNetworkConnection(this@MainActivity) && ConsentHelper.getInstance(
                                    this@MainActivity
                                )
                                    .canRequestAds() && AdsInter.isLoadFullAds() && AdsInter.native_home
                            ) {
                                binding.rlNative.visible()
                            }

                        }
                    })
                } else {
                    finish()
                }
            }
        })

        // Record, Library, Text to Audio and Collection each need storage, RECORD_AUDIO and CAMERA
        // all granted. For example, with CAMERA denied, a tap opens the permission dialog and no
        // interstitial is shown.
        binding.btnRecord.setOnClick {
            if (isGrantedStorage(this) && checkGrantPermission(this, Manifest.permission.RECORD_AUDIO) && checkGrantPermission(this, Manifest.permission.CAMERA)) {
                showAdsInter {
                    // Launched through activityResult so that returning here reloads the native
                    // ad.
                    activityResult.launch(Intent(this@MainActivity, RecordActivity::class.java))
                }
            } else {
                showPermissionDialog()
            }
        }

        // Sound Prank and the settings icon skip the permission check and go straight through the
        // interstitial gate.
        binding.btnSoundPrank.setOnClick {
            showAdsInter {
                activityResult.launch(Intent(this@MainActivity, SoundPrankActivity::class.java))
            }
        }

        binding.btnLibrary.setOnClick {
            if (isGrantedStorage(this) && checkGrantPermission(this, Manifest.permission.RECORD_AUDIO) && checkGrantPermission(this, Manifest.permission.CAMERA)) {
                showAdsInter {
                    activityResult.launch(Intent(this@MainActivity, FileOpenActivity::class.java))
                }
            } else {
                showPermissionDialog()
            }
        }

        binding.btnTextToAudio.setOnClick {
            if (isGrantedStorage(this) && checkGrantPermission(this, Manifest.permission.RECORD_AUDIO) && checkGrantPermission(this, Manifest.permission.CAMERA)) {
                showAdsInter {
                    activityResult.launch(Intent(this@MainActivity, TextAudioActivity::class.java))
                }
            } else {
                showPermissionDialog()
            }
        }
        binding.btnCollection.setOnClick {
            if (isGrantedStorage(this) && checkGrantPermission(this, Manifest.permission.RECORD_AUDIO)&& checkGrantPermission(this, Manifest.permission.CAMERA)) {
                showAdsInter {
                    activityResult.launch(Intent(this@MainActivity, StudioActivity::class.java))
                }
            } else {
                showPermissionDialog()
            }
        }
        binding.imvSetting.setOnClickListener {
            showAdsInter {
                activityResult.launch(Intent(this@MainActivity, SettingActivity::class.java))
            }
        }


    }

    /**
     * Moves Util.copyAssets onto the IO dispatcher, so the copy stays off the main thread
     * whichever scope calls it.
     */
    private suspend fun copyAssets() {
        withContext(Dispatchers.IO) {
            Util.copyAssets(this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // If a request was pending and every permission is now granted, the flag is cleared, the
        // dialog closes and the ads return. Otherwise the dialog is shown again, which sets the
        // flag once more.
        if (isRequestPer) {
            if (isGrantAllPermission(this)) {
                isRequestPer = false
                perDialog.dismiss()
                showAds()
            } else {
                showPermissionDialog()
            }
        }

        // Called on every resume, whether or not a request was pending.
        perDialog.initUI()

        // Turns the app-open ad on resume back on for this activity. It undoes the
        // disableAppResumeWithActivity call made in the permission-denied branch.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, a fetch within an hour of the last one uses cached
        // values instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // Set fetch interval to 1 hour
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // The listener is bound to this activity, so it is dropped when the activity stops. If the
        // fetch fails, force_update is not read.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Check if value of force_update is true
                    val updateEnabled = firebaseRemoteConfig.getBoolean("force_update")
                    if (updateEnabled) {
                        AppUtil.checkUpdate(this)
                    }
                }

            }
    }

    /**
     * Hides both ad slots, then shows the rating dialog. Every rating path records the forced
     * rate, finishes every activity in the task and ends the process with exitProcess(1).
     */
    private fun showDialogRate() {
        showAds(false)
        val rateDialog = DialogRateApp(this)
        rateDialog.setOnRating {
            try {
                // A rating of 5 requests the Play in-app review flow. The process ends after the
                // flow succeeds, or at once if the review request itself fails. Lower ratings show
                // a thank-you toast and exit right away.
                if (it == 5) {
                    val manager = ReviewManagerFactory.create(this@MainActivity)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { result ->
                        if (result.isSuccessful) {
                            val reviewInfo = result.result

                            val flow = manager.launchReviewFlow(this@MainActivity, reviewInfo)
                            flow.addOnSuccessListener {
                                PreferencesUtils.forceRate(this@MainActivity)
                                rateDialog.dismiss()
                                finishAffinity()
                                exitProcess(1)
                            }
                        } else {
                            PreferencesUtils.forceRate(this@MainActivity)
                            rateDialog.dismiss()
                            finishAffinity()
                            exitProcess(1)
                        }
                    }
                } else {
                    PreferencesUtils.forceRate(this@MainActivity)
                    rateDialog.dismiss()
                    toast(this@MainActivity, getString(R.string.string_thank_for_rate))
                    finishAffinity()
                    exitProcess(1)
                }
            } catch (ex: Exception) {
            }
            // For a rating of 5, the review runs asynchronously, so this line runs before the
            // review completes.
            showAds()
        }
        // Dismissing the dialog without rating still restores ads, increments the open counter and
        // ends the process.
        rateDialog.setOnDismissListener {
            showAds()
            PreferencesUtils.increaseCountOpenApp(this@MainActivity)
            finishAffinity()
            exitProcess(1)
        }
        rateDialog.show()
    }

    /**
     * Runs func at once when inter_home is off. Otherwise the interstitial is shown only if
     * consent, network, readiness and inter_home all pass, and any failed check falls back to
     * running func at once.
     */
    private fun showAdsInter(func: () -> Unit) {
        if (!AdsInter.inter_home) func()
        else {
            ConsentHelper.getInstance(this).run {
                if (canRequestAds() && AdsInter.haveNetworkConnection(this@MainActivity) && AdsInter.checkInterReady() && AdsInter.inter_home) {
                    Admob.getInstance().showInterAds(
                        this@MainActivity, AdsInter.interHome, object : AdCallback() {
                            // Navigation happens in onNextAction, so func runs once the ad flow
                            // hands control back.
                            override fun onNextAction() {
                                super.onNextAction()
                                func.invoke()

                            }

                            override fun onAdClosedByUser() {
                                super.onAdClosedByUser()
                                // The shown ad is cleared, a new one is loaded, and the show time
                                // is stored in timeLast.
                                AdsInter.interHome = null
                                AdsInter.loadAdsInterHome(this@MainActivity)
                                AdsInter.timeLast = System.currentTimeMillis()
                            }
                        }
                    )
                } else func.invoke()
            }
        }
    }

    /**
     * The banner is shown only when the network, full-ads mode, consent and banner_all all pass.
     * Otherwise the view is hidden.
     */
    fun loadBanner() {
        if (AdsInter.haveNetworkConnection(this) && AdsInter.isLoadFullAds() && ConsentHelper.getInstance(
                this
            ).canRequestAds() && AdsInter.banner_all
        ) {
            val config = BannerPlugin.Config()
            config.defaultAdUnitId = getString(R.string.banner_all)
            // Both the refresh rate and the fetch interval come from the same cbFetchInterval
            // preference. toInt truncates, so a stored 30.9 becomes 30 seconds.
            config.defaultRefreshRateSec = sharePref.cbFetchInterval.toInt()
            config.defaultCBFetchIntervalSec = sharePref.cbFetchInterval.toInt()
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            Admob.getInstance().loadBannerPlugin(
                this, findViewById(R.id.banner), findViewById(R.id.shimmer), config
            )
        } else {
            binding.banner.gone()
        }
    }

    /**
     * Reuses the preloaded nativeHome if one is present. Otherwise a new native ad is requested
     * and drawn when it arrives.
     */
    fun loadAdsNative() {
        try {
            AdsInter.run {
                if (isLoadFullAds() && haveNetworkConnection(this@MainActivity) && native_home) {
                    binding.rlNative.visible()
                    if (nativeHome != null) {
                        initViewNative(nativeHome!!)
                    } else {
                        Admob.getInstance().loadNativeAd(this@MainActivity,
                            getString(R.string.native_home),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                    initViewNative(nativeAd)
                                }

                                override fun onAdFailedToLoad() {
                                    // On a failed load, the container is emptied but the rlNative
                                    // slot stays visible.
                                    binding.frNativeAds.removeAllViews()

                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    // When the freshly loaded ad records an impression, the shared
                                    // cached nativeHome is cleared.
                                    nativeHome = null
                                }
                            })
                    }
                } else {
                    binding.frNativeAds.removeAllViews()
                    binding.rlNative.gone()
                }
            }
        } catch (e: Exception) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }

    }

    private fun initViewNative(nativeAd: NativeAd?) {
        // Full-ads mode picks the new horizontal layout. Both layouts must have a NativeAdView as
        // their root, or the cast below throws.
        val layoutId: Int = if (AdsInter.isLoadFullAds()) {
            R.layout.ads_native_bot_horizontal_new
        } else {
            R.layout.ads_native_bot_horizontal
        }
        val adView = LayoutInflater.from(this).inflate(layoutId, null) as NativeAdView
        // The old view is removed first, so the container never holds more than one ad view.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }

    /**
     * With isShow false, or outside full-ads mode, both slots are hidden. Otherwise each slot is
     * shown only if its own checks pass. This branch never hides a slot, so a slot that is already
     * visible stays visible.
     */
    @Suppress("SameParameterValue")
    private fun showAds(isShow: Boolean = true) {
        if (isShow && AdsInter.isLoadFullAds()) {
            if (AdsInter.haveNetworkConnection(this@MainActivity) && ConsentHelper.getInstance(
                    this@MainActivity
                ).canRequestAds() && AdsInter.native_home
            ) {
                binding.rlNative.visible()
            }
            if (AdsInter.haveNetworkConnection(this@MainActivity) && ConsentHelper.getInstance(
                    this@MainActivity
                ).canRequestAds() && AdsInter.banner_all
            ) {
                binding.banner.visible()
            }
        } else {
            binding.rlNative.gone()
            binding.banner.gone()
        }
    }

    /**
     * The result is ignored: every return from a launched screen reloads the native slot, and
     * preloads the shared nativeAll if it is empty. The callback is registered as a property
     * initializer because it must be registered before the activity starts.
     */
    val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadAdsNative()
            if (AdsInter.nativeAll == null) {
                AdsInter.loadNativeAll(this)
            }
        }

    /**
     * Hides the ad slots while the dialog is open. is_load_native_permission_in_app decides
     * whether the dialog shows its own ad.
     */
    private fun showPermissionDialog() {
        isRequestPer = true
        showAds(false)
        perDialog.showDialog(
            isShowAds = AdsInter.is_load_native_permission_in_app)
    }

    /**
     * Only the first permission in the request is examined, and an empty request returns early.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            val permission = if (permissions.isNotEmpty()) {
                permissions[0]
            } else {
                return
            }

            // An interrupted request can give an empty grantResults. The resulting index exception
            // is caught below and ignored.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After the user picks "don't ask again", the rationale check returns false.
                // initPermissionDenied receives that value and calls back with a Boolean that
                // picks one of the two branches below.
                val showRationale: Boolean = shouldShowRequestPermissionRationale(permission)
                initPermissionDenied(this, showRationale) {
                    if (it) {
                        // This branch turns off the app-open ad on resume for this activity.
                        // onResume turns it back on the next time the activity resumes.
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(MainActivity::class.java)
                        isRequestPer = false
                        showAds()
                    } else {
                        // Hides the ads and clears the pending flag. isOpenSetting is set here.
                        isOpenSetting = true
                        isRequestPer = false
                        showAds(false)
                    }
                }
            } else {
                // When the first permission is granted, the dialog is shown again. onResume closes
                // it once every permission is granted.
                showPermissionDialog()
            }
        } catch (_: Exception) {

        }

    }

}
