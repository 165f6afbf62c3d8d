/*
 * Shows a dialog with one button each for storage, camera and audio recording permissions, and
 * optionally a native ad below them. showDialog first refreshes the buttons and hint text from the
 * current grant state, then decides about the ad, then shows the dialog. The dialog requests
 * nothing itself: button taps pass a type code to onRequest, and the back icon calls onClose
 * before dismissing. Callers set both callbacks before use, because the defaults do nothing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogPermissionBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkGrantPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import java.text.MessageFormat

class DialogPermission(val activity: Activity) : BaseDialogV2<DialogPermissionBinding>(
    DialogPermissionBinding::inflate, activity, true
) {

    override fun initData() {}

    override fun initView() {}

    /**
     * Every handler goes through onAvoidDoubleClick, so rapid repeated taps do not fire the same
     * callback twice.
     */
    override fun initListener() {
        binding.imvBack.onAvoidDoubleClick {
            onClose.invoke()
            dismiss()
        }
        binding.btnStorage.onAvoidDoubleClick {
            onRequest.invoke(TYPE_STORAGE)
        }
        binding.btnCamera.onAvoidDoubleClick {
            onRequest.invoke(TYPE_CAMERA)
        }
        binding.btnRecord.onAvoidDoubleClick {
            onRequest.invoke(TYPE_RECORDER)
        }
        // Tapping the hint text only shows a toast with the explanation message.
        binding.tvPer.onAvoidDoubleClick {
            activity.toast(activity.getString(R.string.message_per_dialog))
        }
    }

    /**
     * Public, so a caller can run it again after a grant result to refresh the buttons and hint
     * while the dialog is open. Any exception leaves the views as they were.
     */
    fun initUI() {
        try {
            binding.btnStorage.initBackground(activity.isGrantedStorage())
            binding.btnCamera.initBackground(activity.checkGrantPermission(Manifest.permission.CAMERA))
            binding.btnRecord.initBackground(activity.checkGrantPermission(Manifest.permission.RECORD_AUDIO))
            // Hint text names the first permission that is still missing
            val message = if (!activity.isGrantedStorage()) {
                MessageFormat.format(
                    activity.getString(R.string.you_can_select),
                    activity.getString(R.string.str_storage)
                )
            } else if (!activity.checkGrantPermission(Manifest.permission.CAMERA)) {
                MessageFormat.format(
                    activity.getString(R.string.you_can_select),
                    activity.getString(R.string.str_camera)
                )
            } else if (!activity.checkGrantPermission(Manifest.permission.RECORD_AUDIO)) {
                MessageFormat.format(
                    activity.getString(R.string.you_can_select),
                    activity.getString(R.string.str_recorder)
                )
            } else {
                ""
            }
            // When all three permissions are granted, the empty string clears the hint. If storage
            // is granted but camera is not, the hint uses the camera string.
            binding.tvPer.text = message
        } catch (e: Exception) {
        }

    }

    /**
     * A granted button gets the OK background and white text and is disabled, so its permission
     * cannot be requested again. A missing one stays enabled with dark text.
     */
    private fun AppCompatButton.initBackground(isGranted: Boolean) {
        try {
            if (isGranted) {
                setBackgroundResource(R.drawable.bg_btn_ok)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                isEnabled = false
            } else {
                setBackgroundResource(R.drawable.bg_disable)
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                isEnabled = true
            }
        } catch (_: Exception) {

        }
    }

    private fun startAnimationButton(view: View) {
        Handler(Looper.getMainLooper()).postDelayed({
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    activity, R.anim.heart_beat
                )
            )
        }, 2000)
    }

    /**
     * Order matters: initUI runs before show, so the dialog never opens with a stale grant state.
     */
    fun showDialog(isShowAds: Boolean) {
        initUI()
        if (isShowAds) {
            showNativePermission()
        } else {
            binding.rlNative.gone()
        }
        show()
    }

    private fun showNativePermission() {
        try {
            // An ad is loaded only when consent allows ad requests, a network connection exists
            // and the remote flag for this placement is set. In any other case, and on any
            // exception, the container is emptied and hidden.
            if (ConsentHelper.getInstance(activity).canRequestAds() && AdsInter.haveNetworkConnection(
                    activity
                ) && AdsInter.is_load_native_permission_in_app
            ) {
                // The container becomes visible before the load finishes, so its space is reserved
                // while the ad loads.
                binding.rlNative.visible()
                Admob.getInstance().loadNativeAd(
                    activity,
                    activity.getString(R.string.native_permission_in_app),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            pushViewNative(nativeAd)
                        }

                        // A failed load hides the container again, so no empty ad area is left on
                        // screen.
                        override fun onAdFailedToLoad() {
                            binding.rlNative.removeAllViews()
                            binding.rlNative.gone()
                        }
                    })
            } else {
                binding.rlNative.removeAllViews()
                binding.rlNative.gone()
            }
        } catch (e: Exception) {
            binding.rlNative.removeAllViews()
            binding.rlNative.gone()
        }
    }

    /**
     * Picks the ad layout by AdsInter.isLoadFullAds(). The frame is cleared first so that repeated
     * loads replace the ad instead of stacking views.
     */
    private fun pushViewNative(nativeAd: NativeAd) {
        try {
            val adView = LayoutInflater.from(activity)
                .inflate(
                    if (!AdsInter.isLoadFullAds()) R.layout.ads_native_bot_horizontal else R.layout.ads_native_bot_horizontal_new,
                    null
                ) as NativeAdView
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(adView)
            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
        } catch (_: Exception) {
        }
    }

    /**
     * Receives one of the TYPE_ codes below. It defaults to a no-op.
     */
    var onRequest: (type: Int) -> Unit = {}

    var onClose: () -> Unit = {}

    /**
     * The button listeners pass the storage, camera and recorder codes to onRequest.
     */
    companion object {
        const val TYPE_STORAGE = 0
        const val TYPE_CAMERA = 1
        const val TYPE_RECORDER = 2
        const val TYPE_NOTIFICATION = 3
    }
}

fun DialogPermission.setOnRequest(onRequest: (type: Int) -> Unit) {
    this.onRequest = onRequest
}
fun DialogPermission.setOnClose(onClose: () -> Unit) {
    this.onClose = onClose
}
