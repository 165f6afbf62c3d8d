/*
 * Hosts a two-page studio (audio and video tabs) that lets its pages sort, delete and rename saved
 * files and shows banner and full-screen ads around navigation. The pages share state with the
 * activity through the companion's static fields and LiveData: sort keys, the file to act on, and
 * flags that ask for a delete or a rename. When a flag turns true, the activity looks up the
 * file's MediaStore id, asks the system for write or delete consent, and does the file operation
 * in onActivityResult. The result is then announced as a local broadcast whose action depends on
 * the active tab.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityStudioBinding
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
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible

import java.io.File

class StudioActivity :
        BaseActivityV2<ActivityStudioBinding>(ActivityStudioBinding::inflate) {

    companion object {
        /**
         * File chosen for deletion; it must be set before isActionDeleteFile turns true, because
         * deleteFile and the delete result both dereference it with !!.
         */
        var currentFile: File? = null
        /**
         * Source and target of a rename; set before isActionRename turns true and cleared in
         * onDestroy.
         */
        var from: File? = null
        var to: File? = null
        const val TYPE_CREATE = 0
        const val TYPE_FILE = 1
        /**
         * Sort state per tab: 0 means the key is not in use, and 1 and 2 are the two directions
         * the popup menu toggles between. Audio and video both start sorted by name (1) with
         * creation date off (0).
         */
        var liveSortNameAudio = MutableLiveData<Int>(1)
        var liveSortCreateAudio = MutableLiveData<Int>(0)
        var liveSortNameVideo = MutableLiveData<Int>(1)
        var liveSortCreateVideo = MutableLiveData<Int>(0)
        /**
         * Republished on every onResume so observers can react after the user returns from the
         * settings screen.
         */
        var isGrantPermission = MutableLiveData<Boolean>(false)
        /**
         * Request flags that the activity observes in initData; they are set back to false once
         * the request is handled so the next true counts as a new request.
         */
        var isActionDeleteFile = MutableLiveData<Boolean>(false)
        var isActionRename = MutableLiveData<Boolean>(false)

        const val TAB_AUDIO = 0
        const val TAB_VIDEO = 1

        /**
         * Runs func once, either after a full-screen ad or at once when no ad can be shown. When
         * the user closes the ad, onClose runs, the used ad is dropped, the time is stamped and a
         * new ad starts loading.
         */
        fun showAdsInter(
            isShow: Boolean,
            context: Context,
            func: () -> Unit,
            onClose: () -> Unit = {}
        ) {
            // Every condition must hold: consent allows ads, a network is present, an ad is ready,
            // and the caller passes isShow.
            if (ConsentHelper.getInstance(context)
                    .canRequestAds() && AdsInter.haveNetworkConnection(context) && AdsInter.checkInterReady() && isShow
            ) {
                Admob.getInstance().showInterAds(context,
                    AdsInter.interVoiceEffect,
                    object : AdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            func()
                        }

                        override fun onAdClosedByUser() {
                            super.onAdClosedByUser()
                            onClose()
                            AdsInter.interVoiceEffect = null
                            AdsInter.timeLast = System.currentTimeMillis()
                            AdsInter.loadAdsInterVoiceEffect(context)
                        }
                    })
            } else {
                func()
            }
        }
    }

    /**
     * Index of the selected page. The sort menu and onActivityResult use it to choose which tab's
     * LiveData and which broadcast action to use.
     */
    private var currentTab = TAB_AUDIO
    /**
     * Set while the user is sent to the system settings so that onResume re-enables the app-open
     * ad exactly once.
     */
    private var isOpenSetting = false
    /**
     * Arrow icons inside the sort popup, bound when the popup inflates its layout and updated
     * after each sort choice.
     */
    private var imvCreated: ImageView? = null
    private var imvFileName: ImageView? = null
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    private val params = Bundle()

    override fun initView() {
        // Pages report through this callback whether swiping between tabs should be allowed, for
        // example while a page needs horizontal gestures itself.
        binding.viewPager.adapter = StudioPagerAdapter(this, object : ICallBackCheck {
            override fun check(isCheck: Boolean) {
                binding.viewPager.isUserInputEnabled = isCheck
            }
        })

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe also changes tabs, so the tab styling and currentTab follow the visible page
            // here.
            override fun onPageSelected(position: Int) {
                changeTab(position)
                currentTab = position
            }
        })

        if (AdsInter.is_load_inter_back) AdsInter.loadInterBack(this)

        // With banners turned off in config the view is hidden. Without consent or network it is
        // left as it is and no banner loads.
        if (AdsInter.banner_all) {
            if (ConsentHelper.getInstance(this)
                    .canRequestAds() && AdsInter.haveNetworkConnection(this)
            ) {
                val configBannerPlugin = BannerPlugin.Config()
                configBannerPlugin.defaultAdUnitId = getString(R.string.banner_all)
                configBannerPlugin.defaultBannerType = BannerPlugin.BannerType.Adaptive
                Admob.getInstance().loadBannerPlugin(this,
                    findViewById(R.id.banner),
                    findViewById(R.id.shimmer),
                    configBannerPlugin)
            }
        } else {
            gone(binding.banner)
        }

        val menu = BasePopupMenu(
            this,
            R.layout.layout_popup_menu_sort,
            object : BasePopupMenu.PopupMenuCustomOnClickListener {
                override fun initView(v: View) {
                    imvCreated = v.findViewById(R.id.iv_created)
                    imvFileName = v.findViewById(R.id.iv_file_name)
                }

                // The menu item that is tapped becomes the active key, and the other key of the
                // same tab is posted 0. From 0 or 1 the key goes to 2 with a down arrow; from 2 it
                // goes to 1 with an up arrow. So repeated taps run 0 → 2 → 1 → 2.
                override fun onClick(menuItemId: Int, v: View) {
                    if (menuItemId == R.id.ll_created) {
                        if (currentTab == TAB_AUDIO) {
                            liveSortNameAudio.postValue(0)
                            // The value is read before the postValue calls, so the branch depends
                            // on the state the previous tap left behind.
                            if (liveSortCreateAudio.value == 1 || liveSortCreateAudio.value == 0) {
                                liveSortCreateAudio.postValue(2)
                                imvCreated?.setImageResource(R.drawable.ic_menu_down)
                            } else {
                                liveSortCreateAudio.postValue(1)
                                imvCreated?.setImageResource(R.drawable.ic_menu_up)
                            }
                        } else {
                            liveSortNameVideo.postValue(0)
                            if (liveSortCreateVideo.value == 1 || liveSortCreateVideo.value == 0) {
                                liveSortCreateVideo.postValue(2)
                                imvCreated?.setImageResource(R.drawable.ic_menu_down)
                            } else {
                                liveSortCreateVideo.postValue(1)
                                imvCreated?.setImageResource(R.drawable.ic_menu_up)
                            }
                        }

                    } else if (menuItemId == R.id.ll_file_name) {
                        if (currentTab == TAB_AUDIO) {
                            liveSortCreateAudio.postValue(0)
                            if (liveSortNameAudio.value == 1 || liveSortNameAudio.value == 0) {
                                liveSortNameAudio.postValue(2)
                                imvFileName?.setImageResource(R.drawable.ic_menu_down)
                            } else {
                                liveSortNameAudio.postValue(1)
                                imvFileName?.setImageResource(R.drawable.ic_menu_up)
                            }
                        } else {
                            liveSortCreateVideo.postValue(0)
                            if (liveSortNameVideo.value == 1 || liveSortNameVideo.value == 0) {
                                liveSortNameVideo.postValue(2)
                                imvFileName?.setImageResource(R.drawable.ic_menu_down)
                            } else {
                                liveSortNameVideo.postValue(1)
                                imvFileName?.setImageResource(R.drawable.ic_menu_up)
                            }
                        }
                    }
                }
            })
        binding.imvSort.onAvoidDoubleClick {
            menu.showRight(binding.imvSort)
        }

        // Preloads the full-screen ad that showAdsInter later tries to show.
        if (AdsInter.inter_change_screen) AdsInter.loadAdsInterVoiceEffect(this, true)

    }

    override fun initData() {
        // The page asks for a delete by setting the flag; this observer starts the system consent
        // flow.
        isActionDeleteFile.observe(this) {
            if (it) {
                deleteFile()
            }
        }

        isActionRename.observe(this) {
            if (it) {
                renameFile()
            }
        }

        // The params Bundle is empty, so the event is logged with no extra parameters.
        fbAnalytic.logEvent("v_ui_studio_136", params)
    }

    override fun initListener() {
        // The back gesture, the system back and the toolbar back button (through onBackPressed
        // below) all go through showInterBack and never finish the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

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

        // Without storage access the banner is hidden and a dialog offers the app settings;
        // closing the dialog ends the activity.
        if (!isGrantedStorage(this)) {
            gone(binding.banner)
            val dialog = OpenSettingDialog(this) {
                isOpenSetting = true
                // The app-open ad is switched off for this activity before leaving for settings so
                // that coming back does not show one; onResume switches it back on.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(StudioActivity::class.java)
                openSettingApplication(this)
                if (AdsInter.banner_all) {
                    visible(binding.banner)
                }
            }
            dialog.setOnClose {
                finish()
            }
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenSetting) {
            isOpenSetting = false
            AppOpenManager.getInstance().enableAppResumeWithActivity(StudioActivity::class.java)
        }
        // Assigned with value rather than postValue, so observers on the main thread see the new
        // state right away.
        isGrantPermission.value = isGrantedStorage(this)
    }

    /**
     * Styles the selected tab label as active and the other as plain, then moves the pager with
     * animation. Both the tab taps and onPageSelected call it.
     */
    private fun changeTab(tabIndex: Int) {
        if (tabIndex == TAB_AUDIO) {
            binding.tvAudio.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvAudio.setTextColor(Color.WHITE)

            // Resource 0 removes the background from the tab that is not selected.
            binding.tvVideo.setBackgroundResource(0)
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        } else {
            binding.tvVideo.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvVideo.setTextColor(Color.WHITE)

            binding.tvAudio.setBackgroundResource(0)
            binding.tvAudio.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        }

        binding.viewPager.setCurrentItem(tabIndex, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intentMedia = Intent()
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        // Only an approved consent leads to the file operation. A cancel leaves the files as they
        // are and skips the flag resets in this block.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.REQUEST_RENAME -> {
                    // rs is null when from is null, and that counts as a failure the same way as
                    // renameTo returning false.
                    val rs = from?.renameTo(to)
                    if (currentTab == TAB_AUDIO) {
                        if (rs == true) {
                            // The action string tells the page for the active tab to reload its
                            // list: rename_file for audio, rename_video for video.
                            intentMedia.action = "rename_file"
                            broadcastManager.sendBroadcast(intentMedia)
                        } else {
                            toast(this, getString(R.string.error_file))
                        }
                    } else {
                        if (rs == true) {
                            intentMedia.action = "rename_video"
                            broadcastManager.sendBroadcast(intentMedia)
                        } else {
                            toast(this, getString(R.string.error_file))
                        }
                    }
                    isActionRename.value = false
                }
                Constants.REQUEST_DELETE -> {
                    // The delete runs on the File itself after MediaStore consent has been
                    // granted, and currentFile must be non-null here.
                    val rs = currentFile!!.delete()
                    if (currentTab == TAB_AUDIO) {
                        if (rs) {
                            intentMedia.action = "delete_file"
                            broadcastManager.sendBroadcast(intentMedia)
                        } else {
                            toast(this, getString(R.string.error_file))
                        }
                    } else {
                        if (rs) {
                            intentMedia.action = "delete_video"
                            broadcastManager.sendBroadcast(intentMedia)
                        } else {
                            toast(this, getString(R.string.error_file))
                        }
                    }
                    isActionDeleteFile.value = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the audio sort back to its starting values (created 0, name 1). It also clears the
        // request flags and the rename files so that the static state does not carry over to the
        // next time the screen opens.
        liveSortCreateAudio.postValue(0)
        liveSortNameAudio.postValue(1)
        isActionDeleteFile.value = false
        isActionRename.value = false
        from = null
        to = null
    }

    private fun deleteFile() {
        // The id comes from a lookup by path, and a missing entry yields id 0. The URI is built
        // under the external audio collection.
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.getContentUri("external"),
            getFilePathToMediaID(currentFile!!.absolutePath)
        )
        val urisFile = arrayListOf(
            contentUri
        )
        requestDeletePermission(urisFile)
        // The flag is cleared as soon as the request is launched and does not wait for the result.
        // The flag can then be raised again while the dialog is still showing.
        isActionDeleteFile.value = false
    }

    /**
     * createDeleteRequest exists only from API 30. On older versions nothing is launched, so no
     * REQUEST_DELETE result arrives.
     */
    private fun requestDeletePermission(uriList: java.util.ArrayList<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pi = MediaStore.createDeleteRequest(contentResolver, uriList)
            try {
                // The system dialog's answer comes back to onActivityResult with REQUEST_DELETE.
                startIntentSenderForResult(
                    pi.intentSender,
                    Constants.REQUEST_DELETE,
                    null,
                    0,
                    0,
                    0
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike delete, isActionRename stays true until onActivityResult clears it after an approved
     * request.
     */
    private fun renameFile() {
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.getContentUri("external"),
            getFilePathToMediaID(from?.absolutePath.toString())
        )
        val uriList = arrayListOf(
            contentUri
        )
        requestRenamePermission(uriList)
    }

    private fun requestRenamePermission(uriList: java.util.ArrayList<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Write consent is enough for renameTo to change the file after the user approves; the
            // answer arrives as REQUEST_RENAME.
            val pi = MediaStore.createWriteRequest(contentResolver, uriList)
            try {
                startIntentSenderForResult(
                    pi.intentSender,
                    Constants.REQUEST_RENAME,
                    null,
                    0,
                    0,
                    0
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    // Looks up the MediaStore id of a file by its path; 0 if not found
    private fun getFilePathToMediaID(songPath: String): Long {
        var id: Long = 0
        // The query runs against the general Files table but matches rows on the DATA path column,
        // so one lookup covers any media type.
        val uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Audio.Media.DATA
        val selectionArgs = arrayOf(songPath)
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val cursor: Cursor? = contentResolver.query(uri, projection, "$selection=?", selectionArgs, null)
        if (cursor != null) cursor.use {
            // When several rows match, the loop keeps the id of the last one.
            while (cursor.moveToNext()) {
                id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
            }
        }
        return id
    }

    /**
     * There are three outcomes. The back ad is shown and the activity finishes after it. If the
     * back ad can't be shown but full ads are enabled, a back-home dialog is shown with the banner
     * hidden. Otherwise the activity finishes at once.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds()
            && AdsInter.inter_back != null && AdsInter.checkInterReady() && AdsInter.isLoadFullAds && AdsInter.is_load_inter_back
        ) {
            Admob.getInstance().showInterAds(this,
                AdsInter.inter_back, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        finish()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        // The used back ad is dropped and a new one starts loading, so the next
                        // back press can show one again.
                        AdsInter.inter_back = null
                        AdsInter.loadInterBack(this@StudioActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else if (AdsInter.isLoadFullAds) {
            gone(binding.banner)
            showDialogBackHome(object : ICallBackCheck {
                // The banner comes back when the dialog reports back, but only if network, consent
                // and the banner setting all allow it.
                override fun check(isCheck: Boolean) {
                    if (AdsInter.haveNetworkConnection(this@StudioActivity)
                            .not() || ConsentHelper.getInstance(this@StudioActivity)
                            .canRequestAds().not() || AdsInter.banner_all.not()
                    ) return
                    visible(binding.banner)
                }
            })
        } else {
            finish()
        }
    }
}
