/*
 * Base activity for screens built on a view binding: it applies the saved language before the
 * activity is created, draws behind the system bars with the navigation bar hidden, and then calls
 * initView, initData and initListener in that order once the content is set. A touch outside a
 * focused EditText hides the keyboard. The exit dialog and the back-home dialog follow one flow:
 * inflate, stretch to the screen width, then fill a native ad slot. The ad comes either from the
 * cached ad in AdsInter.nativeExitApp or from a new load. Both dialogs read and write that same
 * cache.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotHorizontalNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogBackToHomeBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogExitAppBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogLoading
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePref
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.setUpDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.changeLanguage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.hideKeyboard
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseActivityV2<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) : AppCompatActivity() {
    /**
     * Built on first read, which in onCreate is setContentView, so subclasses and the init hooks
     * all get this same instance.
     */
    val binding by lazy {
        bindingFactory(
            layoutInflater
        )
    }
    val sharePref: VCSharePref by lazy { VCSharePrefImpl(this) }
    val loadingDialog by lazy { DialogLoading(this) }
    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun initListener()
    private lateinit var decorView: View
    /**
     * True when onCreate received a saved state, meaning the activity is being recreated rather
     * than started fresh.
     */
    private var existSavedInstanceState = false
    fun getExistSavedInstanceState(): Boolean {
        return existSavedInstanceState
    }

    fun setExistSavedInstanceState(existSavedInstanceState: Boolean) {
        this.existSavedInstanceState = existSavedInstanceState
    }

    /**
     * Both dialog methods set this to true, and nothing in this class sets it back to false.
     */
    var isShowDialogBack: Boolean = false
    /**
     * One percent of the screen width in pixels, set in onCreate. For example, a 1080 px wide
     * screen gives 10.8, and the dialogs multiply it by 100 to get back the full 1080.
     */
    var w = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        existSavedInstanceState = savedInstanceState != null
        decorView = window.decorView

        // The same four window settings are applied again in onWindowFocusChanged, so the bar
        // styling is reset each time the window gains or loses focus.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.navigationBarColor = Color.parseColor("#01ffffff")
        window.statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = hideSystemBars()
        resources.displayMetrics.apply {
            w = widthPixels / 100f
        }
        setContentView(binding.root)
        AutoSizeConfig.getInstance().stop(this)
        // The hooks run only after setContentView, so their views are already the activity's
        // content, and listeners are wired last.
        initView()
        initData()
        initListener()
    }

    /**
     * This runs before onCreate, so the language is read through a new VCSharePrefImpl on newBase
     * rather than the lazy sharePref.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = changeLanguage(
            this,
            newBase, VCSharePrefImpl(newBase).currentLanguage
        )
        super.attachBaseContext(context)
    }

    /**
     * Only up and move events with a focused EditText are checked, and every event is still passed
     * to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val v = currentFocus
        if (v != null) {
            if (ev!!.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
                if (v is EditText) {
                    val className = v.javaClass.name
                    // Edit fields whose class is in the android.webkit package are left alone and
                    // dispatched at once.
                    if (className.startsWith("android.webkit.")) {
                        return super.dispatchTouchEvent(ev)
                    } else {
                        val location = intArrayOf(0, 0)
                        v.getLocationOnScreen(location)
                        // This converts the raw screen point into the view's parent coordinates.
                        // For example, with left 20, screen x 120 and rawX 300, x is 300 + 20 −
                        // 120 = 200, which is then compared with left and right.
                        val x = ev.rawX + v.getLeft() - location[0]
                        val y = ev.rawY + v.getTop() - location[1]
                        if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                            hideKeyboard(this, v)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.navigationBarColor = Color.parseColor("#01ffffff")
        window.statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = hideSystemBars()
    }

    /**
     * Stable layout, layout behind the navigation bar, hidden navigation bar, and sticky immersive
     * mode, so a swipe shows the bars only for a short time.
     */
    private fun hideSystemBars(): Int {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Stay cancels the dialog and reports true to callback. Exit closes it and finishes the
     * activity.
     */
    fun showDialogExit(callback: ICallBackCheck) {
        val dialogExit = DialogExitAppBinding.inflate(layoutInflater)
        val bottomSheetDialog = AlertDialog.Builder(this, R.style.SheetDialog).create()
        bottomSheetDialog.setUpDialog(dialogExit.root, false)
        isShowDialogBack = true
        // Full screen width, taken from w computed in onCreate.
        dialogExit.root.layoutParams.width = (w * 100).toInt()
        showNativeExit(dialogExit)
        dialogExit.tvStay.setOnClickListener {
            bottomSheetDialog.cancel()
            callback.check(true)
        }
        dialogExit.tvExit.setOnClickListener {
            bottomSheetDialog.dismiss()
            finish()
        }

    }

    /**
     * The ad slot is shown only when there is a network, consent allows ad requests, and both
     * AdsInter flags are on; otherwise the slot is hidden.
     */
    private fun showNativeExit(bindingDialog: DialogExitAppBinding) {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && AdsInter.isLoadFullAds && AdsInter.is_load_native_exit
        ) {
            bindingDialog.layoutNative.visible()

            // A cached ad is reused as is. After a new load, the cache is cleared again when that
            // ad records an impression.
            if (AdsInter.nativeExitApp != null) {
                pushViewAdsExit(bindingDialog, AdsInter.nativeExitApp!!)
            } else {
                Admob.getInstance().loadNativeAd(
                    this,
                    getString(R.string.native_exit),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            AdsInter.nativeExitApp = nativeAd
                            pushViewAdsExit(bindingDialog, nativeAd)
                        }

                        override fun onAdFailedToLoad() {
                            // On failure the frame is emptied, but layoutNative stays visible.
                            bindingDialog.frAds.removeAllViews()
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            AdsInter.nativeExitApp = null
                        }
                    })
            }

        } else {
            bindingDialog.layoutNative.gone()
        }

    }

    /**
     * A fresh ad layout is inflated on every call and replaces whatever the frame held.
     */
    private fun pushViewAdsExit(bindingDialog: DialogExitAppBinding, nativeAd: NativeAd) {
        val adBinding: AdsNativeBotHorizontalNewBinding =
            AdsNativeBotHorizontalNewBinding.inflate(layoutInflater)
        bindingDialog.layoutNative.visible()
        bindingDialog.frAds.removeAllViews()
        bindingDialog.frAds.addView(adBinding.root)
        Admob.getInstance()
            .pushAdsToViewCustom(nativeAd, adBinding.root)
    }


    /**
     * It works like showDialogExit: Stay cancels the dialog and reports true, and Exit dismisses
     * it and finishes the activity.
     */
    fun showDialogBackHome(callback: ICallBackCheck) {
        val dialogBack = DialogBackToHomeBinding.inflate(layoutInflater)
        val bottomSheetDialog = AlertDialog.Builder(this@BaseActivityV2, R.style.SheetDialog).create()
        bottomSheetDialog.setUpDialog(dialogBack.root, false)
        isShowDialogBack = true
        dialogBack.root.layoutParams.width = (w * 100).toInt()
        showNativeBack(dialogBack)
        dialogBack.tvStay.setOnClickListener {
            bottomSheetDialog.cancel()
            callback.check(true)
        }
        dialogBack.tvExit.setOnClickListener {
            bottomSheetDialog.dismiss()
            finish()
        }

    }

    /**
     * This is gated by is_load_native_back, but it uses the same ad unit and the same
     * nativeExitApp cache as the exit dialog, so either dialog may show an ad the other loaded.
     */
    private fun showNativeBack(bindingDialog: DialogBackToHomeBinding) {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && AdsInter.isLoadFullAds && AdsInter.is_load_native_back
        ) {
            bindingDialog.layoutNative.visible()

            if (AdsInter.nativeExitApp != null) {
                pushViewAdsBack(bindingDialog, AdsInter.nativeExitApp!!)
            } else {
                Admob.getInstance().loadNativeAd(
                    this,
                    getString(R.string.native_exit),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            AdsInter.nativeExitApp = nativeAd
                            pushViewAdsBack(bindingDialog, nativeAd)
                        }

                        override fun onAdFailedToLoad() {
                            bindingDialog.frAds.removeAllViews()
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            AdsInter.nativeExitApp = null
                        }
                    })
            }

        } else {
            bindingDialog.layoutNative.gone()
        }

    }

    /**
     * Same steps as pushViewAdsExit, applied to the back-home dialog's frame.
     */
    private fun pushViewAdsBack(bindingDialog: DialogBackToHomeBinding, nativeAd: NativeAd) {
        val adBinding: AdsNativeBotHorizontalNewBinding =
            AdsNativeBotHorizontalNewBinding.inflate(layoutInflater)
        bindingDialog.layoutNative.visible()
        bindingDialog.frAds.removeAllViews()
        bindingDialog.frAds.addView(adBinding.root)
        Admob.getInstance()
            .pushAdsToViewCustom(nativeAd, adBinding.root)
    }
}
