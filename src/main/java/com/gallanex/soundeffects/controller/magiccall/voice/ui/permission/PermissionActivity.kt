/*
 * Runs a setup screen where the user can grant storage, record-audio and camera permissions before
 * moving on to FavoriteActivity, with a native ad shown in a frame. initView picks the loading
 * placeholder and the continue-button style from AdsInter.isLoadFullAds, and initListener wires
 * each permission row to request its permission and reload the ad with a row-specific unit id.
 * onResume and onRequestPermissionsResult both call initPermission to refresh the rows and the
 * button label. A denial with no rationale to show opens OpenSettingDialog, which leads to the
 * app's system details screen.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPermissionBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeTopNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeButtonBotLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.NativeTopLoadingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.favorite.FavoriteActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.IntentKey
import com.gallanex.soundeffects.controller.magiccall.voice.utils.RequestKey
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkGrantPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.requestPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.requestPermissionStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.setOpenFirstApp

class PermissionActivity : BaseActivityV2<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    /**
     * Set to true by initPermissionDenied and openSettingApplication, and set back to false on the
     * next onResume.
     */
    private var checkOpen = false
    private var isOpenInApp = false

    override fun initView() {
        // Without full ads, app-open ads are turned off for this activity here, and onResume does
        // not turn them back on; with full ads, onResume re-enables them on every resume.
        if (!AdsInter.isLoadFullAds) {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(PermissionActivity::class.java)
        }

        // Chooses a bottom-style or top-style loading placeholder; pushViewNative makes the same
        // isLoadFullAds choice, so the loaded ad replaces a placeholder of matching style.
        if (!AdsInter.isLoadFullAds){
            binding.frNativeAds.addView(
                NativeButtonBotLoadingBinding.inflate(
                    LayoutInflater.from(this@PermissionActivity)
                ).root
            )
        }else{
            binding.frNativeAds.addView(
                NativeTopLoadingBinding.inflate(
                    LayoutInflater.from(this@PermissionActivity)
                ).root
            )

            binding.tvGo.run {
                this.setTextColor(Color.BLACK)
                this.background = ContextCompat.getDrawable(
                    this@PermissionActivity,
                    R.drawable.bgv_per
                )
            }
        }

        // The first ad load uses the general native_permission unit id; later loads from the row
        // clicks use their own ids.
        if (AdsInter.native_permission) {
            loadAdsNativePermission(getString(R.string.native_permission))
        } else { binding.rlNative.gone() }
    }

    override fun initData() {
        // Defaults to false when the intent, its extras or the key are missing.
        isOpenInApp = intent?.extras?.getBoolean(IntentKey.KEY_OPEN_IN_APP, false) ?: false
    }

    override fun initListener() {
        // Each row follows the same order: request the permission only if it is not yet granted,
        // then reload the ad or hide its container whether or not a request was made; the request
        // result arrives in onRequestPermissionsResult.
        binding.permissionStorage.setOnClick {
            if (!this.isGrantedStorage()) {
                requestPermissionStorage()
            }
            if (AdsInter.is_load_native_permission_storage) {
                loadAdsNativePermission(getString(R.string.native_permission_storage))
            } else {
                binding.rlNative.gone()
            }
        }

        binding.permissionRecord.setOnClick {
            if (!checkGrantPermission(Manifest.permission.RECORD_AUDIO)) {
                // The request codes must match the branches in
                // onRequestPermissionsResult.
                requestPermission(Manifest.permission.RECORD_AUDIO, RequestKey.REQUEST_PERMISSION_RECORD)
            }
            if (AdsInter.is_load_native_permission_recorder) {
                loadAdsNativePermission(getString(R.string.native_permission_recorder))
            } else {
                binding.rlNative.gone()
            }
        }

        binding.pCamera.setOnClick {
            if (!checkGrantPermission(Manifest.permission.CAMERA)) {
                requestPermission(Manifest.permission.CAMERA, RequestKey.REQUEST_PERMISSION_CAMERA)
            }
            if (AdsInter.is_load_native_permission_camera) {
                loadAdsNativePermission(getString(R.string.native_permission_camera))
            } else {
                binding.rlNative.gone()
            }
        }

        // Records in shared preferences that the first-open flow is done, then finishes this
        // activity so Back from FavoriteActivity does not return here.
        binding.tvGo.onAvoidDoubleClick {
            sharePref.setOpenFirstApp(true)
            startActivitySmooth(Intent(this, FavoriteActivity::class.java))
            finish()
        }
    }

    /**
     * Each row is checked when its permission is granted and disabled at the same time, so granted
     * rows cannot be clicked again. The button reads str_continue if at least one of the three is
     * granted, else skip_for_now; e.g. with only camera granted, the camera row is checked and
     * disabled, the other two stay enabled, and the button shows str_continue.
     */
    private fun initPermission() {
        binding.permissionStorage.setChecked(isGrantedStorage())
        binding.permissionStorage.setEnable(!isGrantedStorage())
        val grRecord: Boolean = checkGrantPermission(Manifest.permission.RECORD_AUDIO)
        binding.permissionRecord.setChecked(grRecord)
        binding.permissionRecord.setEnable(!grRecord)
        val grCamera: Boolean = checkGrantPermission(Manifest.permission.CAMERA)
        binding.pCamera.setChecked(grCamera)
        binding.pCamera.setEnable(!grCamera)
        if (isGrantedStorage() || grCamera || grRecord) {
            binding.tvGo.text = getString(R.string.str_continue)
        } else {
            binding.tvGo.text = getString(R.string.skip_for_now)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdsInter.isLoadFullAds) {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(PermissionActivity::class.java)
        }
        if (checkOpen) {
            checkOpen = false
        }
        // Refreshing on every resume picks up permissions changed in the system settings screen
        // opened by openSettingApplication.
        initPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The try also covers the [0] indexing below: if Android delivers empty arrays for an
        // interrupted request, the exception is swallowed and only the row refresh above has taken
        // effect.
        try {
            initPermission()
            when (requestCode) {
                RequestKey.REQUEST_PERMISSION_RECORD -> {
                    val name: String = permissions[0]
                    // Only the first permission and result are inspected.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // After a denial, shouldShowRequestPermissionRationale is false once the
                        // user has chosen not to be asked again, which leads to the settings
                        // dialog instead of another in-app request.
                        initPermissionDenied(shouldShowRequestPermissionRationale(name))
                    }
                }

                RequestKey.REQUEST_PERMISSION_STORAGE -> {
                    val name: String = permissions[0]
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        initPermissionDenied(shouldShowRequestPermissionRationale(name))
                    }
                }

                RequestKey.REQUEST_PERMISSION_CAMERA -> {
                    val name: String = permissions[0]
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        initPermissionDenied(shouldShowRequestPermissionRationale(name))
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * With no rationale to show, the dialog offers the settings route; otherwise only checkOpen is
     * set and the user can tap the row again.
     */
    private fun initPermissionDenied(isShouldShow: Boolean = false) {
        if (!isShouldShow) {
            OpenSettingDialog(this) { openSettingApplication() }.show()
        } else {
            checkOpen = true
        }
    }

    /**
     * Builds an app-details settings intent for this package. The app-open ad is disabled before
     * leaving, and onResume re-enables it on return only when isLoadFullAds is true.
     */
    private fun openSettingApplication() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
        startActivity(intent)
        checkOpen = true
    }

    private fun loadAdsNativePermission(strID: String){
        try {
            // An ad is requested only when full ads are on, the consent helper allows ad requests,
            // and there is a network connection; otherwise the container is hidden.
            if (AdsInter.isLoadFullAds && ConsentHelper.getInstance(this)
                    .canRequestAds() && AdsInter.haveNetworkConnection(this)
            ){
                binding.rlNative.visible()

                // A preloaded ad kept in AdsInter.nativePermission is shown directly; otherwise a
                // new one is requested with the given unit id.
                if (AdsInter.nativePermission != null) {
                    pushViewNative(AdsInter.nativePermission!!)
                } else {
                    Admob.getInstance()
                        .loadNativeAd(this, strID, object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                pushViewNative(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                super.onAdFailedToLoad()
                                // On failure the placeholder is removed, but rlNative stays
                                // visible with an empty frame.
                                binding.frNativeAds.removeAllViews()
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                // Once the newly loaded ad gets an impression, the shared
                                // preloaded slot is cleared.
                                AdsInter.nativePermission = null
                            }
                        })
                }
            } else binding.rlNative.gone()
        }catch (e : Exception) {
            // Any exception during the load setup hides the ad area instead of leaving a
            // placeholder.
            e.printStackTrace()
            binding.rlNative.gone()
        }

    }

    private fun pushViewNative(nativeAd: NativeAd) {
        // Uses the same isLoadFullAds rule as the placeholder in initView to pick the bottom or
        // top ad layout.
        val adView: NativeAdView = if (!AdsInter.isLoadFullAds){
            AdsNativeBotBinding.inflate(LayoutInflater.from(this)).root
        }else{
            AdsNativeTopNewBinding.inflate(LayoutInflater.from(this)).root
        }
        // Clearing first removes the placeholder or an ad from an earlier row click, so the frame
        // holds one ad view at a time.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }


}
