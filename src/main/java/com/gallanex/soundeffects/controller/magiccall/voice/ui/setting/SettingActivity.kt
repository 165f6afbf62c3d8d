/*
 * Settings screen that hides or shows the rate button from the stored rated flag and loads an
 * adaptive banner when ad flags, consent and network allow it. Its buttons open the language
 * screen, share the app, show a rating dialog and open the policy. Share and policy first turn off
 * app resume handling for this activity, and onResume turns it back on and re-enables the share
 * button. Both the system back action and the back icon go through showInterBack, which shows an
 * interstitial ad, shows a back-home dialog, or finishes.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.setting

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySettingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRateApp
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.language.LanguageActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AppUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.IntentKey
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRating
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.setOpenSetting

class SettingActivity : BaseActivityV2<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    override fun initData() {}

    override fun initView() {
        // Once the rated flag is stored, the rate button stays hidden on every later visit.
        if (PreferencesUtils.isRate(this)) {
            binding.btnRate.gone()
        } else {
            binding.btnRate.visible()
        }
        // A banner is requested only when both ad flags are set, ads consent is granted and a
        // network is present. When either flag is off, the banner view is hidden instead.
        if (AdsInter.banner_all && AdsInter.isLoadFullAds) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                if (AdsInter.haveNetworkConnection(this)) {
                    val builder = BannerPlugin.Config()
                    builder.defaultAdUnitId = getString(R.string.banner_all)
                    builder.defaultBannerType = BannerPlugin.BannerType.Adaptive
                    // The banner and shimmer views are looked up by id and passed with the config,
                    // which holds the banner_all unit id and the adaptive type.
                    Admob.getInstance().loadBannerPlugin(
                        this,
                        findViewById(R.id.banner),
                        findViewById(R.id.shimmer),
                        builder
                    )
                }
            }
        } else {
            binding.banner.gone()
        }
    }

    override fun initListener() {
        // The callback is enabled from the start, so every back press in this activity runs
        // showInterBack and not the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })

        // The back icon dispatches a back press, so it takes the same ad path as the system back
        // action.
        binding.imvBack.onAvoidDoubleClick {onBackPressedDispatcher.onBackPressed() }
        binding.btnLanguage.setOnClick {
            // The open-setting flag is stored before launch, and both extras mark the language
            // screen as opened from settings to change language.
            sharePref.setOpenSetting(true)
            val i = Intent(this, LanguageActivity::class.java)
            i.putExtra(IntentKey.KEY_CHANGE_LANGUAGE, true)
            i.putExtra(IntentKey.KEY_OPEN_LANGUAGE_FROM_SETTING, true)
            startActivitySmooth(i)

        }
        binding.btnShare.setOnClick {
            // The button stays disabled until onResume, so repeated taps cannot start several
            // share flows while the share sheet opens.
            binding.btnShare.setEnable(false)
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
            AppUtil.shareApp(this)
        }
        binding.btnRate.setOnClick {
            // The flag is checked again on click because it may have been stored after the view
            // was set up.
            if (!PreferencesUtils.isRate(this)) {
                val rateDialog = DialogRateApp(this)
                rateDialog.setOnRating { rating ->
                    try {
                        // Only a 5 rating asks for the Play in-app review. Any lower rating marks
                        // the app as rated at once, closes the dialog, hides the button and shows
                        // a thank-you toast.
                        if (rating == 5) {
                            // call google in app review
                            val manager = ReviewManagerFactory.create(this)

                            // Both review calls are asynchronous. When the request succeeds, the
                            // rated flag, dismiss and hide steps run only in the launch success
                            // listener. When the request fails, they run at once.
                            manager.requestReviewFlow()
                                .addOnCompleteListener { request ->
                                    if (request.isSuccessful) {
                                        // We got the ReviewInfo object
                                        manager.launchReviewFlow(this, request.result)
                                            .addOnSuccessListener {
                                                PreferencesUtils.forceRate(this)
                                                rateDialog.dismiss()
                                                binding.btnRate.visibility = View.GONE
                                            }
                                    } else {
                                        // There was some problem, continue regardless of the result.
                                        PreferencesUtils.forceRate(this)
                                        rateDialog.dismiss()
                                        binding.btnRate.visibility = View.GONE
                                    }
                                }
                        } else {
                            PreferencesUtils.forceRate(this)
                            rateDialog.dismiss()
                            binding.btnRate.visibility = View.GONE
                            Toast.makeText(this, getString(R.string.string_thank_for_rate), Toast.LENGTH_SHORT)
                                .show()
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while the block first runs land here. The review
                        // listeners run later, outside this try.
                        Log.d("vmh", "error rating")
                    }
                }
                // The dialog is shown only after the rating handler is attached, so no rating can
                // arrive without a handler.
                rateDialog.show()
            }
        }
        binding.btnPolicy.setOnClick {
            // As with share, app resume is turned off for this activity before the policy is
            // opened, and onResume restores it.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(SettingActivity::class.java)
            AppUtil.openPolicy(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This restores app resume handling after share or policy turned it off, and it unlocks
        // the share button again.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(SettingActivity::class.java)
        binding.btnShare.setEnable(true)
    }

    /**
     * The interstitial is shown only when there is a network, consent is granted, inter_back is
     * loaded and ready, and both ad flags are set. In every other case the app shows the back-home
     * dialog if isLoadFullAds is set, and finishes if it is not.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this)) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                if (AdsInter.inter_back != null && AdsInter.checkInterReady() && AdsInter.isLoadFullAds && AdsInter.is_load_inter_back) {

                    Admob.getInstance().showInterAds(this, AdsInter.inter_back, object :
                        AdCallback() {
                        // This finishes the screen after the ad flow completes.
                        override fun onNextAction() {
                            super.onNextAction()
                            finish()
                        }

                        override fun onAdClosedByUser() {
                            super.onAdClosedByUser()
                            // The used ad is cleared and a new one is loaded, and the close time
                            // is stored in timeLast.
                            AdsInter.inter_back = null
                            AdsInter.loadInterBack(this@SettingActivity)
                            AdsInter.timeLast = System.currentTimeMillis()
                        }
                    })
                } else {
                    if (AdsInter.isLoadFullAds) {
                        // The banner is hidden while the dialog is up. The callback shows it again
                        // only if the same conditions as initView still hold. isCheck is ignored.
                        binding.banner.gone()
                        showDialogBackHome(object : ICallBackCheck {
                            override fun check(isCheck: Boolean) {
                                if (AdsInter.banner_all && AdsInter.isLoadFullAds && ConsentHelper.getInstance(
                                        this@SettingActivity
                                    ).canRequestAds() && AdsInter.haveNetworkConnection(this@SettingActivity)
                                ) {
                                    binding.banner.visible()
                                }
                            }
                        })

                    } else {
                        // With full ads off, leaving needs no dialog.
                        finish()
                    }
                }
            } else {
                // Without consent the interstitial is skipped, but the same dialog fallback
                // applies.
                if (AdsInter.isLoadFullAds) {
                    binding.banner.gone()
                    showDialogBackHome(object : ICallBackCheck {
                        override fun check(isCheck: Boolean) {
                            if (AdsInter.banner_all && AdsInter.isLoadFullAds && ConsentHelper.getInstance(
                                    this@SettingActivity
                                ).canRequestAds() && AdsInter.haveNetworkConnection(this@SettingActivity)
                            ) {
                                binding.banner.visible()
                            }
                        }
                    })
                } else {
                    finish()
                }
            }
        } else {
            // Without a network the interstitial is skipped, and the same fallback applies.
            if (AdsInter.isLoadFullAds) {
                binding.banner.gone()
                showDialogBackHome(object : ICallBackCheck {
                    override fun check(isCheck: Boolean) {
                        if (AdsInter.banner_all && AdsInter.isLoadFullAds && ConsentHelper.getInstance(
                                this@SettingActivity
                            ).canRequestAds() && AdsInter.haveNetworkConnection(this@SettingActivity)
                        ) {
                            binding.banner.visible()
                        }
                    }
                })
            } else {
                finish()
            }
        }
    }
}
