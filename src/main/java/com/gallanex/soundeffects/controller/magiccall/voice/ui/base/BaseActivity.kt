/*
 * A shared base activity that injects its dependencies, builds a data-bound layout and its view
 * model, and keeps the window edge-to-edge with the navigation bar hidden. onCreate runs a fixed
 * sequence: request injection from the App, call initStatusBar, set the window flags, inflate the
 * binding, create the view model through the injected factory and bind it, then call initView and
 * bindView. The same injected factory, data manager and scheduler provider are passed on to
 * fragments through fragmentRequestInject. It also provides a back-to-home dialog that can show a
 * cached or freshly loaded native ad, a storage and audio permission request, and full-screen
 * helpers.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.App
import com.gallanex.soundeffects.controller.magiccall.voice.BR
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.AdsNativeBotHorizontalNewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogBackToHomeBinding
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePref
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.setUpDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.autosize.AutoSizeConfig

/**
 * Subclasses supply contentView, createViewModel, initStatusBar, initView and bindView, and
 * onCreate calls them in that order.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    Navigators {

    /**
     * Set either by field injection through App.requestInject or by inject(), and read again when
     * fragments ask for injection.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Assigned in onCreate, so onWindowFocusChanged depends on onCreate having run first.
     */
    private lateinit var decorView: View

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Becomes true once showDialogBackHome has run.
     */
    var isShowDialogBack: Boolean = false

    /**
     * Both are assigned in onCreate, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    abstract val contentView: Int
    abstract fun bindView()
    abstract fun createViewModel(): Class<VM>
    /**
     * One percent of the screen width in pixels. For example, a 1080 px wide screen gives 10.8.
     */
    var w = 0f
    /**
     * Registered while the activity is being constructed, because registerForActivityResult has to
     * be called before the activity starts. The result is ignored, since the settings screen is
     * only opened.
     */
    private val activityResultLauncher =
        registerForActivityResult((ActivityResultContracts.StartActivityForResult())) {}


    companion object {
        private val SCHEME = "package"

        private val APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName"
        private val APP_PKG_NAME_22 = "pkg"
        private val APP_DETAILS_PACKAGE_NAME = "com.android.settings"
        private val APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails"
    }

    open val TAG: String = "BaseActivity"

    /**
     * This is an alternative to field injection that sets the same three lateinit fields directly.
     */
    fun inject(
        factory: ViewModelFactory,
        dataManager: DataManager,
        schedulerProvider: ISchedulerProvider,
    ) {
        this.factory = factory
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
    }

    private val mDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Created lazily, so no dialog exists until loading is first shown or hidden.
     */
    private val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    protected val sharePref: VCSharePref by lazy {
        VCSharePrefImpl(this)
    }

    /**
     * Injection must happen before the factory is read. If the application is not an App, the
     * `as?` skips injection, and the factory access at the view model step throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (application as? App)?.requestInject(this)
        // Runs before super.onCreate and before any content view is set.
        initStatusBar()
        super.onCreate(savedInstanceState)
        decorView = window.decorView
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.navigationBarColor = Color.parseColor("#01ffffff")
        window.statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = hideSystemBars()

        mDataBinding = DataBindingUtil.setContentView(this, contentView)
        // The view model class comes from the subclass, and the factory builds it with the
        // injected dependencies.
        mViewModel = ViewModelProviders.of(this, factory).get(createViewModel())
        // Layouts that declare a viewModel variable get this instance.
        mDataBinding.setVariable(BR.viewModel, mViewModel)

        w = resources.displayMetrics.widthPixels / 100.toFloat()
        // Stops AutoSize screen adaptation for this activity, so sizes use the real display
        // metrics.
        AutoSizeConfig.getInstance().stop(this);


        // initView runs before bindView, and both run after the binding and view model exist.
        initView()
        bindView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the locale is applied, so when the locale change recreates the
        // activity, the resumed activity skips this block. If no language is stored, the flag
        // stays false and the check repeats on every resume.
        if (!sharePref.changeLanguage) {
            sharePref.currentLanguage?.also {
                sharePref.changeLanguage = true
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(it.locale))
            }
        }
    }

    private fun trackingProgress() {
        // Loading state is observed on the io scheduler and handled on the ui scheduler: true
        // shows the dialog and false hides it. The subscription is kept in the composite.
        val disposable = mViewModel.progressBar
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe { isLoading ->
                if (isLoading) showLoading()
                else hideLoading()
            }
        addDisposable(disposable)
    }


    private fun showLoading() {
        // The isShowing check stops a second show, and isFinishing avoids opening a window on an
        // activity that is closing.
        if (!mProgressDialog.isShowing && !isFinishing) {
            printLog("showLoading")
            mProgressDialog.show()
        }
    }

    private fun hideLoading() {
        if (mProgressDialog.isShowing && !isFinishing) {
            printLog("hideProgress")
            mProgressDialog.dismiss()
        }
    }

    private fun addDisposable(disposable: Disposable) {
        mDisposable.add(disposable)
    }

    /**
     * The title feature is requested before setContentView because window features must be set
     * before content is added. Because the dialog can't be cancelled, only hideLoading closes it.
     */
    class ProgressDialog(context: Context) : Dialog(context) {
        init {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.progress_circle)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun showActivity(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activity)
        // A null bundle becomes an empty one, so the extras call always gets a value.
        intent.putExtras(bundle ?: Bundle())
        startActivity(intent)
    }


    fun showDialogBackHome(callback: ICallBackCheck) {
        val binding = DialogBackToHomeBinding.inflate(
                layoutInflater
            )
        val mBottomSheetDialog =
            AlertDialog.Builder(this, R.style.SheetDialog).create()
        val sheetView = binding.root
        setUpDialog(mBottomSheetDialog, sheetView, false)
        isShowDialogBack = true
        // Stretches the dialog to w * 100, the full screen width. For example, 10.8 × 100 gives
        // 1080 px.
        binding.root.layoutParams.width = (w * 100).toInt()
        showNativeBack(binding)

        binding.tvStay.setOnClickListener {
            // Stay closes the dialog and reports true to the caller. Exit closes it and finishes the
            // activity instead.
            mBottomSheetDialog.cancel()
            callback.check(true)
        }

        // Exit closes the dialog and then finishes this activity.
        binding.tvExit.setOnClickListener {
            mBottomSheetDialog.dismiss()
            finish()
        }

    }

    private fun showNativeBack(bindingDialog: DialogBackToHomeBinding) {
        // An ad is only attempted when there is a network connection and consent allows ads.
        // Otherwise the ad area is hidden.
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            // Both ad flags must be on. The ad area is made visible before loading, so space is
            // reserved while the request runs.
            if (AdsInter.isLoadFullAds && AdsInter.is_load_native_back) {
                bindingDialog.layoutNative.visible()
                // A native ad cached by an earlier load is reused instead of loading again.
                val nativeAd = AdsInter.nativeExitApp
                if (nativeAd != null) {
                    pushViewAdsBack(
                        bindingDialog,
                        nativeAd = nativeAd
                    )
                } else {
                    Admob.getInstance()
                        .loadNativeAd(
                            this,
                            getString(R.string.native_back),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    // The loaded ad is cached so a later dialog can show it
                                    // without loading.
                                    AdsInter.nativeExitApp = nativeAd
                                    pushViewAdsBack(
                                        bindingDialog,
                                        nativeAd = nativeAd
                                    )
                                }

                                override fun onAdFailedToLoad() {
                                    // On failure the frame is emptied, but layoutNative stays
                                    // visible.
                                    bindingDialog.frAds.removeAllViews()
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    // The cache is cleared once the ad records an impression, so
                                    // the same ad is not pushed again and the next dialog loads a
                                    // new one.
                                    AdsInter.nativeExitApp = null
                                }
                            }
                        )
                }
            } else {
                bindingDialog.layoutNative.gone()
            }

        } else {

            bindingDialog.layoutNative.gone()
        }
    }

    private fun pushViewAdsBack(
        bindingDialog: DialogBackToHomeBinding,
        nativeAd: NativeAd?,
    ) {
        // Clearing first keeps repeated calls from stacking several ad views in the frame.
        bindingDialog.frAds.removeAllViews()
        val binding =
            AdsNativeBotHorizontalNewBinding.inflate(layoutInflater)

        bindingDialog.layoutNative.visible()

        bindingDialog.frAds.addView(binding.root)
        // The ad content is filled into the freshly inflated view after it has been attached.
        Admob.getInstance().pushAdsToViewCustom(nativeAd, binding.root)
    }


    override fun fragmentRequestInject(fragment: BaseFragment<*, *>) {
        // The arguments follow BaseFragment.inject's order, which differs from this class's
        // inject.
        fragment.inject(factory, schedulerProvider, dataManager)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are applied again whenever focus changes, so the bars are hidden again after
        // the window regains focus, for instance after a dialog closes.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.navigationBarColor = Color.parseColor("#01ffffff")
        window.statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = hideSystemBars()
    }

    // Sticky immersive mode with the navigation bar hidden and a stable layout
    private fun hideSystemBars() =
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    abstract fun initView()
    abstract fun initStatusBar()

    protected fun requestAllPermission() {

        // Any exception raised while checking or requesting permissions falls through to a toast
        // that asks the user to go to settings.
        try {
            // A rationale means the storage permission asked for below was denied before, so the
            // user is sent to this app's settings page instead of being asked again. From Android
            // 13, media images are requested in place of storage write access.
            if (shouldShowRequestPermissionRationale(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
                    else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showInstalledAppDetails(this, packageName, activityResultLauncher)
            } else {
                // The result is delivered to onRequestPermissionsResult with
                // Constants.REQUEST_CODE_WRITE_STORAGE, and that callback is not handled in this
                // class.
                ActivityCompat.requestPermissions(
                    this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO
                        )
                    },
                    Constants.REQUEST_CODE_WRITE_STORAGE
                )
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.go_to_setting), Toast.LENGTH_SHORT).show()
        }
    }


    private fun showInstalledAppDetails(
        context: Context,
        packageName: String,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package: URI for this app, so the system opens this app's details page.
        intent.data = Uri.fromParts(SCHEME, packageName, null)
        launcher.launch(intent)
    }

    open fun fullScreenImmersive(window: Window?) {
        // A null window does nothing.
        window?.let {
            val decorView: View = it.decorView
            fullScreenImmersive(decorView)
        }
    }

    open fun fullScreenImmersive(view: View) {
        // Unlike hideSystemBars, this also hides the status bar (FULLSCREEN) and lays content out
        // under it (LAYOUT_FULLSCREEN), but it does not set LAYOUT_STABLE.
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        view.systemUiVisibility = uiOptions
    }
}
