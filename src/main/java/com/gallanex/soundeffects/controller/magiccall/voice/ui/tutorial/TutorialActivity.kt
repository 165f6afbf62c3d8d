/*
 * Runs a four-page onboarding pager with a native ad slot for each page, then sends the user to
 * the next screen. initView builds the pager and a loading placeholder. Each page selection calls
 * initUi, which sets the dots, texts and background and asks loadNative for that page's ad; loaded
 * ads are cached in listNativeAd by page index. The next button advances pageCount, and stepping
 * past the last page goes through doNextAct, which may show an interstitial before nextScreen
 * picks the next activity and finishes this one. AdsInter.isLoadFullAds selects the placeholder
 * and ad layouts, the text colour, and whether swiping is allowed.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.adapter.OnboardingAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityTutorialBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeTopNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeButtonBotLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeTopLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.favorite.FavoriteActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.permission.PermissionActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.setOnUnDoubleClickListener
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

class TutorialActivity :
    BaseActivityV2<ActivityTutorialBinding>(ActivityTutorialBinding::inflate) {

    /**
     * Lazy, so the instance is fetched only when initData first logs.
     */
    private val fbAnalytic: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Index of the page last selected. The page callback updates it and the next button advances
     * it; it can reach listLayoutRes.size, which is the signal to leave the tutorial.
     */
    private var pageCount = 0

    /**
     * Page layouts in tab order. Its size (4) sets both the adapter's page count and the exit
     * threshold in initListener.
     */
    private val listLayoutRes = arrayListOf(
        R.layout.layout_onboarding_1,
        R.layout.layout_onboarding_2,
        R.layout.layout_onboarding_3,
        R.layout.layout_onboarding_4
    )
    private val introAdList: MutableList<String> = ArrayList()
    /**
     * One cached ad per page index. initListAds fills it with nulls so that loadNative can read
     * and assign any position from 0 to 3.
     */
    private val listNativeAd: MutableList<NativeAd?> = ArrayList()

    override fun initView() {
        // Without full ads, the app-open ad is disabled for this screen; onResume re-enables it
        // only in the full-ads case.
        if (!AdsInter.isLoadFullAds) {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(TutorialActivity::class.java)
        }

        if (!AdsInter.isLoadFullAds) {
            binding.tvNext.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_main
                )
            )
            // Shown in frNativeAds until pushViewNative replaces it or a failed load clears it;
            // its style matches the ad layout chosen there for the same flag.
            val nativeTopLoadingBinding = NativeButtonBotLoadingBinding.inflate(
                LayoutInflater.from(this),
            )
            binding.frNativeAds.addView(nativeTopLoadingBinding.root)
        } else {
            binding.tvNext.setTextColor(Color.BLACK)
            val nativeTopLoadingBinding = NativeTopLoadingBinding.inflate(
                LayoutInflater.from(this),
            )
            binding.frNativeAds.addView(nativeTopLoadingBinding.root)
        }
        // Must run before any page selection reaches loadNative, which indexes listNativeAd by
        // position.
        initListAds()
        binding.vpTab.apply {
            // Swiping is off in the full-ads case, so pages then change only through the next
            // button.
            isUserInputEnabled = !AdsInter.isLoadFullAds
            adapter = OnboardingAdapter(this@TutorialActivity, listLayoutRes)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // initUi reads vpTab.currentItem rather than position; pageCount is synced
                    // afterwards so that a swipe keeps the next button in step.
                    initUi()
                    pageCount = position
                }
            })
        }
    }

    private fun initListAds() {
        introAdList.add(getString(R.string.native_intro1))
        listNativeAd.add(null)

        introAdList.add(getString(R.string.native_intro2))
        listNativeAd.add(null)

        introAdList.add(getString(R.string.native_intro3))
        listNativeAd.add(null)

        introAdList.add(getString(R.string.native_intro4))
        listNativeAd.add(null)
    }


    override fun initData() {
        // params is an empty Bundle, so the event carries no parameters.
        fbAnalytic.logEvent("v_ui_intro_136", params)
    }

    private val params = Bundle()

    override fun initListener() {
        binding.tvNext.setOnUnDoubleClickListener {
            // From page 1 a click makes pageCount 2 and the callback selects page 2. On the last
            // page (3), pageCount becomes 4; ViewPager2 clamps setCurrentItem to the last item, so
            // the page stays and the size check below sends the user on.
            pageCount++
            binding.vpTab.setCurrentItem(pageCount, true)
            if (pageCount >= listLayoutRes.size) {
                doNextAct()
            }
        }
    }

    private fun doNextAct() {
        // The interstitial is tried only if all four conditions hold; otherwise navigation happens
        // at once.
        if (AdsInter.haveNetworkConnection(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.isLoadFullAds && AdsInter.is_load_inter_intro
        ) {
            val adCall: AdCallback = object : AdCallback() {
                // Navigation waits for the library's onNextAction rather than following
                // loadAndShowInter directly.
                override fun onNextAction() {
                    super.onNextAction()
                    nextScreen()
                }
            }
            Admob.getInstance().loadAndShowInter(
                this,
                getString(R.string.inter_intro),
                true,
                adCall
            )

        } else {
            nextScreen()
        }
    }


    /**
     * Users not yet marked as having opened the app go to PermissionActivity. Others go to
     * MainActivity if a favourite was selected, or to FavoriteActivity if not.
     */
    fun nextScreen() {
        if (!sharePref.isOpenFirstApp) {
            startActivitySmooth(Intent(this, PermissionActivity::class.java))
        } else {
            if (sharePref.isSelectedFavourite)
                startActivitySmooth(Intent(this, MainActivity::class.java))
            else
                startActivitySmooth(Intent(this, FavoriteActivity::class.java))
        }

        // Finishing removes the tutorial from the back stack, so pressing back does not return to
        // it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (AdsInter.isLoadFullAds) {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(TutorialActivity::class.java)
        }
    }

    private fun initUi() {
        // Each branch shows the page's ad only when its AdsInter flags allow, and hides rlNative
        // otherwise; the branches for indexes 1 and 3 also require full ads.
        when (binding.vpTab.currentItem) {
            TAB_ONE -> {
                showAds(AdsInter.native_intro1) {
                    loadNative(TAB_ONE, getString(R.string.native_intro1))
                }
                binding.dotOne.setImageResource(R.drawable.img_current_page)
                binding.dotTwo.setImageResource(R.drawable.img_page)
                binding.dotThree.setImageResource(R.drawable.img_page)
                binding.dotFour.setImageResource(R.drawable.img_page)
                binding.tvFunc.text = getString(R.string.str_title_onboarding_1)
                binding.tvQuote.text = getString(R.string.str_quote_onboarding_1)
                binding.root.setBackgroundResource(R.drawable.img_bg_intro)
            }

            TAB_TWO -> {
                showAds(AdsInter.native_intro2 && AdsInter.isLoadFullAds) {
                    loadNative(TAB_TWO, getString(R.string.native_intro2))
                }

                binding.dotOne.setImageResource(R.drawable.img_page)
                binding.dotTwo.setImageResource(R.drawable.img_current_page)
                binding.dotThree.setImageResource(R.drawable.img_page)
                binding.dotFour.setImageResource(R.drawable.img_page)
                binding.tvFunc.text = getString(R.string.str_title_onboarding_2)
                binding.tvQuote.text = getString(R.string.str_quote_onboarding_2)
                binding.root.setBackgroundResource(R.drawable.img_bg_intro_2)
            }

            TAB_THREE -> {
                showAds(AdsInter.native_intro3) {
                    loadNative(TAB_THREE, getString(R.string.native_intro3))
                }
                // Indexes 2 and 3 also call loadNativeHome, which runs again each time either page
                // is selected.
                AdsInter.loadNativeHome(this)

                binding.dotOne.setImageResource(R.drawable.img_page)
                binding.dotTwo.setImageResource(R.drawable.img_page)
                binding.dotThree.setImageResource(R.drawable.img_current_page)
                binding.dotFour.setImageResource(R.drawable.img_page)
                binding.tvFunc.text = getString(R.string.str_title_onboarding_3)
                binding.tvQuote.text = getString(R.string.str_quote_onboarding_3)
                binding.root.setBackgroundResource(R.drawable.img_bg_intro)
            }

            TAB_FOUR -> {
                showAds(AdsInter.is_load_native_intro4 && AdsInter.isLoadFullAds) {
                    loadNative(TAB_FOUR, getString(R.string.native_intro4))
                }
                AdsInter.loadNativeHome(this)

                binding.dotOne.setImageResource(R.drawable.img_page)
                binding.dotTwo.setImageResource(R.drawable.img_page)
                binding.dotThree.setImageResource(R.drawable.img_page)
                binding.dotFour.setImageResource(R.drawable.img_current_page)
                binding.tvFunc.text = getString(R.string.str_title_onboarding_4)
                binding.tvQuote.text = getString(R.string.str_quote_onboarding_4)
                binding.root.setBackgroundResource(R.drawable.img_bg_intro)
            }
        }
    }


    private fun loadNative(position: Int, strId: String) {
        try {
            // Without consent or a network connection, the ad container is hidden and nothing is
            // requested.
            if (ConsentHelper.getInstance(this).canRequestAds()
                && AdsInter.haveNetworkConnection(this)
            ) {
                binding.rlNative.visible()
                // An ad already loaded for this page is reused, so revisiting the page sends no
                // new request.
                val ads = listNativeAd[position]
                if (ads != null) {
                    pushViewNative(ads)
                } else {
                    Admob.getInstance()
                        .loadNativeAd(this, strId, object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                listNativeAd[position] = nativeAd
                                // A late ad of an earlier page is kept for it, not shown here.
                                if (position == binding.vpTab.currentItem) pushViewNative(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                // A failure clears the placeholder but leaves rlNative visible.
                                binding.frNativeAds.removeAllViews()
                            }
                        })
                }

            } else {
                binding.rlNative.gone()
            }
        } catch (e: Exception) {
            // Any exception from the calls above hides the ad area entirely.
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }

    }

    private fun pushViewNative(nativeAd: NativeAd) {

        // The layout choice mirrors the placeholder that initView picked for the same flag.
        val adView = if (!AdsInter.isLoadFullAds) {
            AdsNativeBotBinding.inflate(
                LayoutInflater.from(this)
            ).root
        } else {
            AdsNativeTopNewBinding.inflate(
                LayoutInflater.from(this)
            ).root
        }
        // Clearing first replaces the placeholder or the previous page's ad, so only one ad view
        // is shown.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }

    /**
     * Inline, so the lambda runs in place; when isShow is false, func is not called and the
     * container is hidden.
     */
    private inline fun showAds(isShow: Boolean, func: () -> Unit) {
        if (isShow) func()
        else binding.rlNative.gone()
    }

    companion object {
        /**
         * Page indices that match the order of listLayoutRes and the slots of listNativeAd.
         */
        const val TAB_ONE = 0
        const val TAB_TWO = 1
        const val TAB_THREE = 2
        const val TAB_FOUR = 3
    }

}
