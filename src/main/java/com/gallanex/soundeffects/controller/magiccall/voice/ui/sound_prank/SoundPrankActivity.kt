/*
 * Lists prank sound categories and opens ResultPrankActivity for the chosen one, putting
 * interstitial ads in front of both that launch and back presses. initView attaches the adapter,
 * starts the banner and preloads the list interstitial. initData then picks a category list from
 * the AdsInter flags. A tap flows from the adapter callback to showAdsInter and on to the launch.
 * State is shared through AdsInter, whose shown ads are cleared and reloaded on close.
 * initListener requires the list to use a LinearLayoutManager.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySoundPrankBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.ResultPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.adapter.CategoriesSoundPrankAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.adapter.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.adapter.setLoadAds

class SoundPrankActivity :
    BaseActivityV2<ActivitySoundPrankBinding>(ActivitySoundPrankBinding::inflate) {
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * No entries are put into this bundle here, so the screen-view event is logged without
     * parameters.
     */
    private val params = Bundle()

    val prankAdapter by lazy { CategoriesSoundPrankAdapter(this) }
    override fun initView() {
        binding.rcvSound.adapter = prankAdapter


        loadBanner()
        // Preloaded only when the flag is on, matching showAdsInter, which launches straight away
        // without asking for an ad when the flag is off.
        if (AdsInter.inter_list_sound) {
            AdsInter.loadAdsInterListSound(this, true)
        }


    }

    override fun initData() {
        // Both flags must be true for listSound; if either is false, for example when full ads are
        // off, listSoundNotADS is used instead.
        val mData: List<CategorySoundPrankModel> =
            if (AdsInter.inter_list_sound && AdsInter.isLoadFullAds) {
                CategorySoundPrankModel.listSound(this)
            } else {
                CategorySoundPrankModel.listSoundNotADS(this)
            }
        prankAdapter.setData(mData)
        fbAnalytic.logEvent("v_ui_pranksound_136", params)
    }


    private fun loadBanner() {
        // The banner needs network, ad consent and the banner_all flag; if any one fails, the
        // banner view is hidden rather than left as an empty slot.
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsInter.banner_all) {
            val config = BannerPlugin.Config()
            val mCBFetchInterval = sharePref.cbFetchInterval.toInt()
            config.defaultAdUnitId = getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            config.defaultRefreshRateSec = mCBFetchInterval
            config.defaultCBFetchIntervalSec = mCBFetchInterval

            Admob.getInstance().loadBannerPlugin(
                this,
                findViewById(R.id.banner),
                findViewById(R.id.shimmer),
                config
            )
        } else binding.banner.gone()
    }

    /**
     * Runs func after an interstitial when it can, otherwise right away. It runs directly when the
     * flag is off or when consent, network or readiness fails, and from onNextAction when an ad is
     * shown.
     */
    private fun showAdsInter(func: () -> Unit) {
        if (!AdsInter.inter_list_sound) {
            return func()
        }
        if (ConsentHelper.getInstance(this)
                .canRequestAds() && AdsInter.haveNetworkConnection(
                this
            ) && AdsInter.checkInterReady()
        ) {
            Admob.getInstance()
                .showInterAds(this, AdsInter.interListSound, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        func()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        // The shown ad is dropped and a new one requested, so the next tap does
                        // not get the same ad again; timeLast records when the ad closed.
                        AdsInter.interListSound = null
                        AdsInter.loadAdsInterListSound(this@SoundPrankActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else {

            func.invoke()

        }
    }


    /**
     * Back has three outcomes. With every condition met, the back interstitial shows and the
     * activity finishes afterwards. With full ads but no usable ad, the back-home dialog opens.
     * Otherwise the activity finishes at once.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && AdsInter.inter_back != null && AdsInter.checkInterReady()
            && AdsInter.isLoadFullAds
            && AdsInter.is_load_inter_back
        ) {
            Admob.getInstance()
                .showInterAds(this, AdsInter.inter_back, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        finish()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        AdsInter.inter_back = null
                        AdsInter.loadInterBack(this@SoundPrankActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else if (AdsInter.isLoadFullAds) {
            // The banner is hidden while the dialog is up. The dialog callback shows it again,
            // whatever isCheck is, but only if the banner conditions from loadBanner still hold.
            binding.banner.gone()

            this.showDialogBackHome(object : ICallBackCheck {


                override fun check(isCheck: Boolean) {
                    if (AdsInter.banner_all && AdsInter.haveNetworkConnection(this@SoundPrankActivity)
                        && ConsentHelper.getInstance(this@SoundPrankActivity).canRequestAds()
                    ) {

                        binding.banner.visible()
                    }
                }
            }
            )


        } else {
            finish()
        }
    }


    override fun initListener() {
        // Enabled from the start, this callback takes over every system back press; the toolbar
        // arrow below dispatches through the same path instead of finishing by itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })
        prankAdapter.setOnClick { model ->
            showAdsInter {
                val intent = Intent(this@SoundPrankActivity, ResultPrankActivity::class.java)

                intent.putExtra(Constants.KEY_INTENT_CATEGORY_SOUND_PRANK, model)
                // A null id leaves the previously stored index unchanged.
                model.id?.let { sharePref.indexPrankSound = it }
                startActivitySmooth(intent)

            }

        }
        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        val linearLayoutManager = binding.rcvSound.layoutManager as LinearLayoutManager
        prankAdapter.setLoadAds { position ->
            try {
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // Loads ad data only for rows on screen or one past the last: with rows 2 to 6
                // visible, positions 2 to 7 load and 8 is skipped. Any exception thrown here is
                // ignored.
                if (firstVisibleItem <= position && position <= lastVisibleItem + 1) {
                    prankAdapter.loadAdsData(position)
                }

            } catch (e: Exception) {
            }
        }
    }


}
