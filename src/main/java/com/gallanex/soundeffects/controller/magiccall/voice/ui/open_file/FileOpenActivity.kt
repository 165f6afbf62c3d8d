/*
 * Hosts a two-tab file browser (audio and video pages in a ViewPager2), with a sort popup, a
 * banner ad, a storage-permission prompt and an interstitial ad on back. The tab strip and the
 * pager keep each other in step: tab clicks go through changeTab, which moves the pager, and page
 * changes restyle the tabs and update currentTab. Sort choices and the permission state live in
 * companion-level LiveData, so they outlive any one instance; onDestroy resets the sort values to
 * their defaults. Back presses are routed through showInterBack, which either shows an
 * interstitial, opens a back-home dialog, or finishes.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityOpenFileBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BasePopupMenu
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.openSettingApplication
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

/**
 * The binding is built by the inflate lambda handed to the base class, which then exposes it as
 * binding.
 */
class FileOpenActivity :
    BaseActivityV2<ActivityOpenFileBinding>({ ActivityOpenFileBinding.inflate(it) }) {

    // Lazy, so the instance is only fetched on first use in initData, once the activity context
    // exists.
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }

    // Tells the sort popup whether to write the audio or the video LiveData; it is set after
    // changeTab so both paths agree.
    private var currentTab = TAB_AUDIO
    // Both icons are filled when the popup inflates its view and stay null until then, so the ?.
    // calls below skip the icon change.
    private var imvCreated: ImageView? = null
    private var imvFileName: ImageView? = null
    private var isOpenFromRecordActivity: Boolean = false
    // Set when the user is sent to system settings; onResume uses it to turn app-open ads back on
    // exactly once.
    private var isOpenSetting: Boolean = false
    // An empty bundle that is sent with the screen-open analytics event.
    private val params = Bundle()

    override fun initView() {
        binding.viewPager.apply {
            // The page adapter can lock swiping: check(false) disables user input on the pager and
            // check(true) restores it.
            adapter = FilePagerAdapter(this@FileOpenActivity, object : ICallBackCheck {
                override fun check(isCheck: Boolean) {
                    binding.viewPager.isUserInputEnabled = isCheck
                }
            })
            // This fires for user swipes and also for setCurrentItem in changeTab, so the tab
            // styling follows the pager either way.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeTab(position)
                    currentTab = position
                }
            })
        }

        // The banner loads only when the flag is on, consent allows ads and a network is present;
        // it is hidden only when the flag is off.
        if (AdsInter.banner_all) {
            if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(this)) {
                val config = BannerPlugin.Config().apply {
                    defaultAdUnitId = getString(R.string.banner_all)
                    defaultBannerType = BannerPlugin.BannerType.Adaptive
                }
                Admob.getInstance().loadBannerPlugin(
                    this, findViewById(R.id.banner), findViewById(R.id.shimmer), config
                )
            }
        } else {
            binding.banner.gone()
        }

        val menu =
            BasePopupMenu(this, R.layout.layout_popup_menu_sort, object :
                BasePopupMenu.PopupMenuCustomOnClickListener {
                override fun initView(v: View) {
                    imvCreated = v.findViewById(R.id.iv_created)
                    imvFileName = v.findViewById(R.id.iv_file_name)
                }

                override fun onClick(menuItemId: Int, v: View) {
                    // Sort codes: 0 is none, 1 is up, 2 is down; the companion defaults (created
                    // 1, name 0) start lists sorted by creation time, up.
                    val SORT_NONE = 0
                    val SORT_UP = 1
                    val SORT_DOWN = 2

                    // Picking a key resets the other key to none and flips this one: none or up
                    // becomes down, down becomes up. Example: audio created is 1, tap Created, 2
                    // is posted with the down icon; tap again, 2 is read and 1 is posted.
                    when (menuItemId) {
                        R.id.ll_created -> {
                            if (currentTab == TAB_AUDIO) {
                                liveSortNameAudio.postValue(SORT_NONE)
                                if (liveSortCreateAudio.value == SORT_UP || liveSortCreateAudio.value == SORT_NONE) {
                                    liveSortCreateAudio.postValue(SORT_DOWN)
                                    imvCreated?.setImageResource(R.drawable.ic_menu_down)

                                } else {
                                    liveSortCreateAudio.postValue(SORT_UP)
                                    imvCreated?.setImageResource(R.drawable.ic_menu_up)
                                }
                            } else {
                                liveSortNameVideo.postValue(SORT_NONE)
                                if (liveSortCreateVideo.value == SORT_UP || liveSortCreateVideo.value == SORT_NONE) {
                                    liveSortCreateVideo.postValue(SORT_DOWN)
                                    imvCreated?.setImageResource(R.drawable.ic_menu_down)
                                } else {
                                    liveSortCreateVideo.postValue(SORT_UP)
                                    imvCreated?.setImageResource(R.drawable.ic_menu_up)
                                }
                            }
                        }

                        R.id.ll_file_name -> {
                            if (currentTab == TAB_AUDIO) {
                                liveSortCreateAudio.postValue(SORT_NONE)
                                if (liveSortNameAudio.value == SORT_UP || liveSortNameAudio.value == SORT_NONE) {
                                    liveSortNameAudio.postValue(SORT_DOWN)
                                    imvFileName?.setImageResource(R.drawable.ic_menu_down)
                                } else {
                                    liveSortNameAudio.postValue(SORT_UP)
                                    imvFileName?.setImageResource(R.drawable.ic_menu_up)
                                }
                            } else {
                                liveSortCreateVideo.postValue(SORT_NONE)
                                if (liveSortNameVideo.value == SORT_UP || liveSortNameVideo.value == SORT_NONE) {
                                    liveSortNameVideo.postValue(SORT_DOWN)
                                    imvFileName?.setImageResource(R.drawable.ic_menu_down)
                                } else {
                                    liveSortNameVideo.postValue(SORT_UP)
                                    imvFileName?.setImageResource(R.drawable.ic_menu_up)
                                }
                            }
                        }
                    }
                }
            })

        // The popup is anchored to the right of the sort button; onAvoidDoubleClick guards against
        // repeated taps.
        binding.imvSort.onAvoidDoubleClick {
            menu.showRight(binding.imvSort)
        }

        // Preloads the interstitial that showAdsInter later displays.
        if (AdsInter.inter_change_screen) {
            AdsInter.loadAdsInterVoiceEffect(this, true)
        }
    }

    override fun initData() {
        val extra = intent.extras
        canFinish = false
        if (extra != null) {
            // canFinish lives in the companion, so it outlives this instance: each launch starts
            // it at false, and only the record screen's extra turns it on.
            canFinish = extra.getBoolean(Constants.KEY_CAN_FINISH)
        }
        // Defaults to false when the extras are missing; showInterBack uses it to skip the
        // back-home dialog.
        isOpenFromRecordActivity = intent.extras?.getBoolean(Constants.OPEN_FROM_RECORD_ACTIVITY) ?: false
        fbAnalytic.logEvent("v_ui_fileopen_136", params)
    }

    override fun initListener() {
        // Enabled for this activity's lifecycle, so every back press, including the toolbar back
        // button that dispatches through the same dispatcher, goes to showInterBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }

        })

        binding.imvBack.onAvoidDoubleClick { onBackPressedDispatcher.onBackPressed() }
        // Clicking the tab that is already current does nothing; otherwise changeTab moves the
        // pager, and onPageSelected then sets currentTab again to the same value.
        binding.tvAudio.onAvoidDoubleClick {
            if (currentTab != TAB_AUDIO) {
                changeTab(TAB_AUDIO)
                currentTab = TAB_AUDIO
            }
        }
        binding.tvVideo.onAvoidDoubleClick {
            if (currentTab != TAB_VIDEO) {
                changeTab(TAB_VIDEO)
                currentTab = TAB_VIDEO
            }
        }

        // Without storage access the banner is hidden and a dialog offers settings; closing the
        // dialog finishes the screen.
        if (!isGrantedStorage(this)) {
            binding.banner.gone()
            OpenSettingDialog(this) {
                isOpenSetting = true
                // App-open ads are paused for this activity so that returning from settings does
                // not trigger one; onResume turns them back on.
                AppOpenManager.getInstance().disableAppResumeWithActivity(FileOpenActivity::class.java)
                openSettingApplication(this)
                if(AdsInter.banner_all){
                    binding.banner.visible()
                }
            }.apply {
                setOnClose {
                    finish()
                }
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenSetting){
            isOpenSetting = false
            AppOpenManager.getInstance().enableAppResumeWithActivity(FileOpenActivity::class.java)
        }
        // Republished on every resume, so a permission granted in settings is visible to observers
        // as soon as the user comes back.
        isGrantPermission.value = isGrantedStorage(this)
    }


    private fun changeTab(tabIndex: Int) {
        // Any index other than TAB_AUDIO is styled as the video tab.
        if (tabIndex == TAB_AUDIO) {
            binding.tvAudio.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvAudio.setTextColor(Color.WHITE)

            binding.tvVideo.setBackgroundResource(0)
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        } else {
            binding.tvVideo.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvVideo.setTextColor(Color.WHITE)

            binding.tvAudio.setBackgroundResource(0)
            binding.tvAudio.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        }
        // The smooth scroll fires onPageSelected when the position actually changes.
        binding.viewPager.setCurrentItem(tabIndex, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the defaults (created up, name none) so the next launch starts with the default
        // order; postValue delivers asynchronously on the main thread.
        liveSortCreateAudio.postValue(1)
        liveSortNameAudio.postValue(0)
        liveSortCreateVideo.postValue(1)
        liveSortNameVideo.postValue(0)
    }

    companion object {
        /**
         * Set per launch in initData from the intent extra.
         */
        var canFinish = false

        const val TAB_AUDIO = 0
        const val TAB_VIDEO = 1

        /**
         * Companion LiveData shared by every instance and kept across launches until onDestroy
         * resets it.
         */
        var liveSortCreateAudio = MutableLiveData(1)
        var liveSortNameAudio = MutableLiveData(0)

        var liveSortCreateVideo = MutableLiveData(1)
        var liveSortNameVideo = MutableLiveData(0)

        /**
         * Updated in onResume from the current storage permission; it starts at false.
         */
        var isGrantPermission = MutableLiveData(false)

        /**
         * Shows the voice-effect interstitial only if consent, network, readiness and isShow all
         * hold; otherwise func runs at once. With the ad, func runs in onNextAction, while onClose
         * runs only after the user closes the ad.
         */
        fun showAdsInter(
            isShow: Boolean,
            context: Context,
            func: () -> Unit,
            onClose: () -> Unit = {}
        ) {
            if (ConsentHelper.getInstance(context).canRequestAds()
                && AdsInter.haveNetworkConnection(context)
                && AdsInter.checkInterReady()
                && isShow
            ) {
                Admob.getInstance().showInterAds(context, AdsInter.interVoiceEffect,
                    object : AdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            func()
                        }

                        override fun onAdClosedByUser() {
                            super.onAdClosedByUser()
                            // The used ad is cleared and a new one is requested, and timeLast
                            // records when this close happened.
                            AdsInter.interVoiceEffect = null
                            onClose()
                            AdsInter.loadAdsInterVoiceEffect(context)
                            AdsInter.timeLast = System.currentTimeMillis()
                        }

                    })
            } else {
                func()
            }
        }
    }

    // An interstitial is shown only if all six conditions hold, and the screen finishes in its
    // onNextAction. Otherwise, with full ads enabled and no launch from the record screen, a
    // back-home dialog is shown; in every other case the screen finishes at once.
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.inter_back != null
            && AdsInter.checkInterReady()
            && AdsInter.isLoadFullAds
            && AdsInter.is_load_inter_back
        ) {
            Admob.getInstance().showInterAds(this, AdsInter.inter_back, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    finish()
                }

                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    // The used back ad is dropped and a new one is requested, and timeLast records
                    // when this close happened.
                    AdsInter.inter_back = null
                    AdsInter.loadInterBack(this@FileOpenActivity)
                    AdsInter.timeLast = System.currentTimeMillis()
                }
            })
        } else {
            if (AdsInter.isLoadFullAds) {
                if (!isOpenFromRecordActivity) {
                    // The banner is hidden while the dialog is up and shown again in its callback
                    // when ads are allowed, whatever value of isCheck is passed.
                    binding.banner.gone()
                    showDialogBackHome(object : ICallBackCheck {
                        override fun check(isCheck: Boolean) {
                            if (ConsentHelper.getInstance(this@FileOpenActivity).canRequestAds()
                                && AdsInter.haveNetworkConnection(this@FileOpenActivity)
                                && AdsInter.banner_all
                            ) {
                                binding.banner.visible()
                            }
                        }
                    })
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }
}
