/*
 * Records either audio through a bound RecordingService, driven by the view model, or video
 * through CameraX into MediaStore, then opens VoiceEffectActivity with the result. A full-screen
 * interstitial may show before that screen opens. Click handlers set in bindView send taps through
 * the isRecordAudio and isProcess flags. Audio goes start() → startRecordAudio →
 * startStopRecording, then stop() once the 4-second countDownTimer has set canNextPage. Video goes
 * startRecordVideo → captureVideo, which starts the recording on one call and stops it on the
 * next. A self-rescheduling main-thread runnable drives the elapsed-time label. Another handler
 * pair loops the "tap to record" hint while stateAudio is PREPARE. onResume/onPause add and remove
 * a secondsElapsed callback.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityRecordBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogLoading
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.service.RecordingService
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.TypeRecordAudio
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkGrantPermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.openSettingApplication
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordActivity : BaseActivity<RecordViewModel, ActivityRecordBinding>() {
    /**
     * Handler for the hint-text loop; it stays null until startAnimTapRecord first runs.
     */
    private var handler: Handler? = null
    /**
     * animUp and animDown post each other in turn; see startAnimTapRecord.
     */
    private var animUp: Runnable? = null
    private var animDown: Runnable? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null while a CameraX video recording is open; captureVideo uses it to decide between
     * starting and stopping.
     */
    private var recording: Recording? = null
    /**
     * Listener on mViewModel.secondsElapsed; each version created here only clears firstCallback
     * on its first notification and does nothing else.
     */
    private var secsCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * PREPARE makes showHideExRecord run the hint loop; startRecordAudio sets START and stop()
     * puts it back to PREPARE.
     */
    private var stateAudio = TypeRecordAudio.STATE_PREPARE
    private var firstCallback = true
    /**
     * Set when the user is sent to system settings, so the next onResume can re-enable app-open
     * ads for this activity.
     */
    private var isOpenSetting = false
    /**
     * When true, the first resume in pauseRecord arms firstCallback; start, pause and stop paths
     * all clear it.
     */
    private var isFirstTime = true

    override val contentView: Int get() {
        return R.layout.activity_record
    }

    override fun createViewModel(): Class<RecordViewModel> {
        return RecordViewModel::class.java
    }

    override fun initStatusBar() {

    }

    private val handleCountTime = Handler(Looper.getMainLooper())
    /**
     * Next value the label shows; start paths reset it to 1, so the first tick shows one second.
     */
    private var startTime = 1
    /**
     * Reposts itself every 1000 ms before updating the label, so it runs until
     * removeCallbacks(runnableTime). Each post starts its own chain. Because of the
     * post-increment, the first tick shows 1 and leaves startTime at 2.
     */
    private val runnableTime = object : Runnable {
        override fun run() {
            handleCountTime.postDelayed(this, 1000)
            mDataBinding.tvRecord.text = DateUtils.formatSecondsElapsedForChronometer(startTime++)
        }
    }

    private var isBackCam = true //当前相机是否为后置
    /**
     * Toggled at the top of each start-button tap and read only in audio mode; stop() sets it back
     * to true when it refuses to stop.
     */
    private var isProcess = false // Bắt đầu recoding
    private var isRecordAudio = true // true: audio mode, false: video mode

    /**
     * Logs the screen event and starts the hint loop, since stateAudio begins as PREPARE. It binds
     * RecordingService through the view model, and preloads the voice-effect interstitial when
     * screen-change ads are on.
     */
    public override fun initView() {
        fbAnalytic.logEvent("v_ui_record_136", params)
        showHideExRecord()
        mViewModel.connectService(RecordingService.makeIntent(this, true))
        isFirstTime = true
        if (AdsInter.inter_change_screen) {
            AdsInter.loadAdsInterVoiceEffect(this@RecordActivity, true)
        }
    }

    /**
     * Starts from the shared AdsInter.nativeAll when one is cached, so loadAdsNative can skip a
     * network load.
     */
    private var adsNativeView: NativeAd? = null
    override fun bindView() {
        if (AdsInter.nativeAll != null) {
            adsNativeView = AdsInter.nativeAll
        }
        if (AdsInter.native_record_change) {
            loadAdsNative()
        } else {
            mDataBinding.rlNative.gone()
        }
        // System back and the on-screen back arrow both go through showInterBack, because imvBack
        // only forwards to the dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }

        })
        mDataBinding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // In audio mode, taps alternate start() and stop() through isProcess. Missing storage or
        // microphone permission opens the settings dialog instead of recording.
        mDataBinding.imvStart.onAvoidDoubleClick {
            isProcess = !isProcess
            if (isRecordAudio) {
                if (isProcess) {
                    if (!isGrantedStorage(this) || !checkGrantPermission(this, Manifest.permission.RECORD_AUDIO)) {
                        openSettingScreen()
                    } else
                        start()
                } else {
                    stop()
                }

            } else {
                if (!isGrantedStorage(this) ||
                    !checkGrantPermission(this, Manifest.permission.RECORD_AUDIO) ||
                    !checkGrantPermission(this, Manifest.permission.CAMERA)
                ) {
                    openSettingScreen()
                } else {
                    startRecordVideo()
                }

            }
        }
        // Toggles between audio and video layouts; entering video also binds the back camera,
        // which needs all three permissions.
        mDataBinding.imvVideo.onAvoidDoubleClick {
            isRecordAudio = !isRecordAudio
            if (isRecordAudio) {
                switchAudioView()
            } else {
                if (!isGrantedStorage(this) ||
                    !checkGrantPermission(this, Manifest.permission.RECORD_AUDIO) ||
                    !checkGrantPermission(this, Manifest.permission.CAMERA)
                ) {
                    openSettingScreen()
                } else {
                    switchCameraView()
                }

            }
        }
        // Rebinds the CameraX use cases with the other lens; startCamera unbinds the previous ones
        // first.
        mDataBinding.imvSwitchCamera.onAvoidDoubleClick {
            isBackCam = !isBackCam
            if (isBackCam) {
                startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            } else {
                startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            }

        }
        // Needs storage permission. It then opens FileOpenActivity through showAdsInter, so any
        // interstitial plays first.
        mDataBinding.llSelectFile.onAvoidDoubleClick {
            if (!isGrantedStorage(this)
            ) {
                openSettingScreen()
            } else {
                showAdsInter {
                    val intent = Intent(this, FileOpenActivity::class.java)
                    intent.putExtra(Constants.KEY_CAN_FINISH, true)
                    intent.putExtra(Constants.OPEN_FROM_RECORD_ACTIVITY, true)
                    startActivitySmooth(this, intent)
                }
            }
        }
    }


    /**
     * Shows the wave, hides the mode and file controls, restarts the timer label from 1, then
     * starts the service recording.
     */
    private fun start() {
        playSoundWave()
        mDataBinding.tvTapRecord.text = getString(R.string.recording)
        mDataBinding.llVideo.inVisible()
        mDataBinding.llSelectFile.inVisible()
        startTime = 1
        handleCountTime.post(runnableTime)
        mDataBinding.imvStart.setImageResource(R.drawable.ic_pause_new)
        startRecordAudio()
    }

    /**
     * Always starts on the back camera; isBackCam is not reset here.
     */
    private fun switchCameraView() {
        initUI(false)
        startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    private fun switchAudioView() {
        initUI()
    }

    /**
     * Refused with a toast until countDownTimer has finished. isProcess goes back to true so the
     * next tap retries stop. Otherwise it stops the service, drops the seconds listener and the
     * keep-screen-on flag, and halts the timer label. It then waits on mViewModel.recording: a
     * non-null value sends its path to VoiceEffectActivity after any interstitial, and loading is
     * dismissed there. stateAudio returns to PREPARE and the hint loop restarts.
     */
    private fun stop() {
        if (!canNextPage) {
            toast(this, getString(R.string.str_recording_message))
            isProcess = true
            return
        }
        loadingDialog.show()
        mDataBinding.imvSoundWave.pauseAnimation()
        isFirstTime = false
        mViewModel.stopRecording()
        mViewModel.secondsElapsed.removeOnPropertyChangedCallback(secsCallback!!)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        secsCallback?.let {
            mViewModel.secondsElapsed.removeOnPropertyChangedCallback(it)
        }
        handleCountTime.removeCallbacks(runnableTime)
        // Observers are tied to this activity's lifecycle; a null value is ignored and leaves the
        // loading dialog showing.
        mViewModel.recording.observe(this) {
            if (it != null) {
                showAdsInter {
                    val bundle = Bundle()
                    bundle.putString(Constants.KEY_PATH_VOICE, it.path)
                    bundle.putString(
                        Constants.KEY_SCREEN_INTO_VOICE_EFFECTS,
                        RecordActivity::class.simpleName
                    )
                    bundle.putString(Constants.KEY_CONFIRM_EXIT, "true")
                    startActivitySmooth(
                        this@RecordActivity,
                        Intent(this@RecordActivity, VoiceEffectActivity::class.java).putExtras(
                            bundle
                        )
                    )
                    loadingDialog.dismiss()
                    stopAnimTapRecord()
                }
            }
        }
        stateAudio = TypeRecordAudio.STATE_PREPARE
        showHideExRecord()

    }

    /**
     * The timer starts first so canNextPage is false again by its first tick. With 4000 ms and 500
     * ms ticks, stop() is accepted about four seconds after this call.
     */
    private fun startRecordAudio() {
        countDownTimer.start()
        stateAudio = TypeRecordAudio.STATE_START
        startStopRecording()
    }

    /**
     * Only PREPARE has an effect. Any running loop is removed before a new one starts, so two
     * chains never animate the same text.
     */
    private fun showHideExRecord() {
        when (stateAudio) {
            TypeRecordAudio.STATE_PREPARE -> {
                if (handler != null) {
                    stopAnimTapRecord()
                }
                startAnimTapRecord()
            }

            else -> {}
        }
    }

    /**
     * A new Handler bound to the calling thread's looper replaces any earlier one. animUp plays
     * slide_down and schedules animDown after 1000 ms. animDown plays slide_up and schedules
     * animUp, so the hint bounces until stopAnimTapRecord removes both.
     */
    private fun startAnimTapRecord() {
        handler = Handler()
        animUp = Runnable {
            val animationDown: Animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_down)
            animationDown.duration = 1000
            mDataBinding.tvTapRecord.startAnimation(animationDown)
            handler?.postDelayed(animDown!!, 1000)
        }

        animDown = Runnable {
            val animationUp: Animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_up)
            animationUp.duration = 1000
            mDataBinding.tvTapRecord.startAnimation(animationUp)
            handler?.postDelayed(animUp!!, 1000)
        }
        handler?.post(animUp!!)
    }

    /**
     * When handler is null, the safe call skips both removals, so the non-null assertions are
     * never evaluated. An animation already running on tvTapRecord is not cancelled.
     */
    fun stopAnimTapRecord() {
        try {
            handler?.removeCallbacks(animUp!!)
            handler?.removeCallbacks(animDown!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * False until countDownTimer's onFinish; stop() checks it to block stopping a recording that
     * has only just started.
     */
    private var canNextPage = false
    private val params = Bundle()
    private val fbAnalytic: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Re-enables app-open ads that openSettingScreen disabled. After 200 ms it sets the label back
     * to R.string.record, overwriting the text initUI set. A fresh seconds listener is added each
     * time and removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (isOpenSetting) {
            isOpenSetting = false
            AppOpenManager.getInstance().enableAppResumeWithActivity(RecordActivity::class.java)
        }

        Handler().postDelayed({
            mDataBinding.tvRecord.text = resources.getString(R.string.record)
        }, 200)
        secsCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (firstCallback) {
                    firstCallback = false
                    return
                }
            }
        }
        mViewModel.secondsElapsed.addOnPropertyChangedCallback(secsCallback!!)
    }

    /**
     * Four seconds with 500 ms ticks. Every tick keeps canNextPage false and the finish sets it
     * true.
     */
    private val countDownTimer = object : CountDownTimer(4000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            canNextPage = false
        }

        override fun onFinish() {
            canNextPage = true
        }
    }

    /**
     * Pairs with onResume so a listener is not left on the view model while the activity is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        secsCallback?.let {
            mViewModel.secondsElapsed.removeOnPropertyChangedCallback(it)
        }

    }

    /**
     * Puts the screen back into audio layout, stops the timer label and cancels the gate. If
     * cancelled before finishing, canNextPage keeps whatever value it last had. The service
     * recording itself is not stopped here.
     */
    override fun onStop() {
        super.onStop()
        initUI()
        handleCountTime.removeCallbacks(runnableTime)
        startTime = 1
        countDownTimer.cancel()
    }

    /**
     * These BaseActivity hooks do nothing on this screen.
     */
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun navigateUp() {

    }

    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    /**
     * If the service is not recording, it starts recording and keeps the screen on. Otherwise the
     * call toggles pause and resume through pauseRecord.
     */
    private fun startStopRecording() {
        firstCallback = false
        if (!mViewModel.serviceRecording.get()) {
            isFirstTime = false
            mViewModel.startRecording()
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return
        } else {
            pauseRecord()
        }
    }

    /**
     * serviceRecordResume true means recording is live: it pauses and detaches the listener.
     * Otherwise it resumes and attaches a new listener. On the first resume, firstCallback is
     * armed so that listener ignores its first notification.
     */
    private fun pauseRecord() {
        if (mViewModel.serviceRecordResume.get()) {
            isFirstTime = false
            mViewModel.pauseRecording()
            secsCallback?.let {
                mViewModel.secondsElapsed.removeOnPropertyChangedCallback(it)
            }
        } else {
            mViewModel.resumeRecording()
            if (isFirstTime) {
                isFirstTime = false
                firstCallback = true
            }
            secsCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (firstCallback) {
                        firstCallback = false
                        return
                    }
                }
            }
            mViewModel.secondsElapsed.addOnPropertyChangedCallback(secsCallback!!)
        }
    }

    /**
     * The service is unbound and stopped, any open video Recording is closed, and the "tap to
     * record" hint loop ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.disconnectAndStopService(Intent(this, RecordingService::class.java))
        stopService(Intent(this@RecordActivity, RecordingService::class.java))
        cancelRecord()
        stopAnimTapRecord()
    }


    /**
     * Defaults to the audio layout. Each branch sets camera preview, wave, icons and labels for
     * its mode. Both branches reset isProcess and the hint text, so an interrupted start/stop
     * cycle begins fresh.
     */
    private fun initUI(isAudio: Boolean = true) {
        if (isAudio) {
            isRecordAudio = true
            mDataBinding.imvBack.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.color_text
                )
            )
            mDataBinding.imvSwitchCamera.gone()
            mDataBinding.cameraView.gone()
            playSoundWave(false)
            mDataBinding.llVideo.visible()
            mDataBinding.imvVideo.setImageResource(R.drawable.ic_record_video)
            mDataBinding.tvVideo.text = getString(R.string.str_record_video)
            mDataBinding.imvStart.setImageResource(R.drawable.ic_record_audio)
            mDataBinding.tvRecord.text = getString(R.string.str_record_audio)
            mDataBinding.llSelectFile.visible()
        } else {
            isRecordAudio = false
            mDataBinding.imvBack.setColorFilter(Color.WHITE)
            mDataBinding.imvSwitchCamera.visible()
            mDataBinding.cameraView.visible()
            mDataBinding.imvSoundWave.gone()
            mDataBinding.llVideo.visible()
            mDataBinding.imvVideo.setImageResource(R.drawable.ic_record_audio)
            mDataBinding.tvVideo.text = getString(R.string.str_record_audio)
            mDataBinding.imvStart.setImageResource(R.drawable.ic_record_video)
            mDataBinding.tvRecord.text = getString(R.string.str_record_video)
            mDataBinding.llSelectFile.visible()
        }
        isProcess = false
        mDataBinding.tvTapRecord.text = getString(R.string.tap_to_start_recording)
    }

    /**
     * The provider arrives asynchronously; the listener runs on the main executor. Preview is
     * routed into cameraView, and the Recorder asks for HD, falling back to a higher or lower
     * quality when HD is unsupported. A binding failure is only logged; videoCapture is still
     * assigned.
     */
    private fun startCamera(cameraSelector: CameraSelector) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(mDataBinding.cameraView.getSurfaceProvider())
            imageCapture =
                ImageCapture.Builder().build()
            val recorder = Recorder.Builder()
                .setQualitySelector(
                    QualitySelector.from(
                        Quality.HD, FallbackStrategy.higherQualityOrLowerThan(Quality.HD)
                    )
                )
                .build()
            videoCapture = VideoCapture.withOutput(recorder)
            try {
                // Clears earlier bindings so switching lens replaces the use cases instead of
                // adding a second set.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture, videoCapture
                )
            } catch (exc: Exception) {
                exc.printStackTrace()
                Log.e("2tdp", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun startRecordVideo() {
        mDataBinding.llVideo.inVisible()
        mDataBinding.llSelectFile.inVisible()
        captureVideo()
    }

    /**
     * Returns silently until startCamera has produced videoCapture. A second call while recording
     * stops it and halts the label. The Finalize event then delivers the result through the
     * callback below.
     */
    private fun captureVideo() {
        val videoCapture = this.videoCapture ?: return
        val curRecording = recording
        if (curRecording != null) {
            curRecording.stop()
            handleCountTime.removeCallbacks(runnableTime)
            recording = null
            return
        }
        // Named from the current epoch milliseconds; the callback reads it back when passing the
        // video on.
        nameVideo = "VID_" + System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, nameVideo)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // RELATIVE_PATH exists from API 29 on, so older devices save to the collection's
            // default folder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/CameraX-Video")
            }
        }

        val mediaStoreOutputOptions = MediaStoreOutputOptions.Builder(
            contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        ).setContentValues(contentValues).build()
        // withAudioEnabled needs microphone permission, which bindView checks before any call gets
        // here. Events arrive on the main thread.
        recording =
            videoCapture.output.prepareRecording(this, mediaStoreOutputOptions).withAudioEnabled()
                .start(ContextCompat.getMainExecutor(this)) { recordEvent ->
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                            mDataBinding.imvSwitchCamera.gone()
                            mDataBinding.tvTapRecord.text = getString(R.string.recording)
                            startTime = 1
                            handleCountTime.post(runnableTime)
                            mDataBinding.imvStart.setImageResource(R.drawable.ic_pause_new)
                        }

                        is VideoRecordEvent.Finalize -> {
                            if (!recordEvent.hasError()) {
                                showAdsInter {
                                    val intent = Intent(this, VoiceEffectActivity::class.java)
                                    intent.putExtra(
                                        Constants.KEY_INTENT_URI_VIDEO,
                                        FileUtils.getPath(
                                            this, recordEvent.outputResults.outputUri
                                        )
                                    )
                                    intent.putExtra(Constants.KEY_NAME_VIDEO, nameVideo)
                                    startActivitySmooth(this, intent)
                                    cancelRecord()
                                }
                            } else {
                                recording?.close()
                                recording = null
                                Log.e(
                                    "vmh", "Video capture ends with error: ${recordEvent.error}"
                                )
                            }
                            handleCountTime.removeCallbacks(runnableTime)
                        }
                    }
                }
    }

    var nameVideo = ""
    /**
     * Closes any open video recording; the field itself keeps its reference.
     */
    fun cancelRecord() {
        recording?.close()
    }

    /**
     * Shows the voice-effect interstitial only when consent, network, a ready ad and the
     * screen-change flag all hold. func then runs from onNextAction; otherwise func runs at once.
     * After the user closes the ad, the cached ad is dropped, the time is recorded and a new one
     * is loaded.
     */
    private fun showAdsInter(func: () -> Unit) {
        if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(this)
            && AdsInter.checkInterReady() &&
            AdsInter.inter_change_screen
        ) {
            Admob.getInstance().showInterAds(this, AdsInter.interVoiceEffect,
                object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        func.invoke()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        AdsInter.interVoiceEffect = null
                        AdsInter.timeLast = System.currentTimeMillis()
                        AdsInter.loadAdsInterVoiceEffect(this@RecordActivity)
                    }
                })
        } else
            func.invoke()
    }

    /**
     * Reuses the cached native ad or loads the native_all unit. A load failure empties the frame
     * but leaves rlNative visible. Disallowed conditions or any exception hide the whole block.
     */
    private fun loadAdsNative() {
        try {
            if (AdsInter.isLoadFullAds && ConsentHelper.getInstance(this).canRequestAds()
                && AdsInter.haveNetworkConnection(this)
            ) {
                mDataBinding.rlNative.visible()
                if (adsNativeView != null) {
                    initViewNative()
                } else {
                    Admob.getInstance()
                        .loadNativeAd(
                            this,
                            getString(R.string.native_all),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    adsNativeView = nativeAd
                                    initViewNative()
                                }

                                override fun onAdFailedToLoad() {
                                    mDataBinding.frNativeAds.removeAllViews()
                                }
                            })
                }
            } else {
                mDataBinding.frNativeAds.removeAllViews()
                mDataBinding.rlNative.gone()
            }
        } catch (e: Exception) {
            mDataBinding.frNativeAds.removeAllViews()
            mDataBinding.rlNative.gone()
        }
    }

    /**
     * loadAdsNative only reaches this when isLoadFullAds is true, so on that path the layout is
     * always ads_native_bot_horizontal_new.
     */
    private fun initViewNative() {
        val adView: NativeAdView = LayoutInflater.from(this)
            .inflate(
                if (!AdsInter.isLoadFullAds) R.layout.ads_native_bot_horizontal else R.layout.ads_native_bot_horizontal_new,
                null
            ) as NativeAdView
        mDataBinding.frNativeAds.removeAllViews()
        mDataBinding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, adView)
    }

    /**
     * Playback starts 500 ms later in lifecycleScope, so it is dropped if the activity is
     * destroyed first. Passing false pauses and hides the wave while keeping its layout space.
     */
    private fun playSoundWave(isPlay: Boolean = true) {
        if (isPlay) {
            mDataBinding.imvSoundWave.visible()
            lifecycleScope.launch {
                delay(500)
                mDataBinding.imvSoundWave.playAnimation()
            }
        } else {
            mDataBinding.imvSoundWave.pauseAnimation()
            mDataBinding.imvSoundWave.inVisible()
        }
    }

    /**
     * Created on first use; stop() shows it and the showAdsInter callback in stop() dismisses it.
     */
    internal val loadingDialog: DialogLoading by lazy {
        DialogLoading(this)
    }


    /**
     * Hides the native ad while the dialog is up. Confirming marks isOpenSetting and disables
     * app-open ads so returning from settings shows none, then restores the native block if it is
     * enabled. Closing the dialog finishes the activity.
     */
    private fun openSettingScreen() {
        mDataBinding.rlNative.gone()
        val dialog = OpenSettingDialog(this) {
            isOpenSetting = true
            AppOpenManager.getInstance().disableAppResumeWithActivity(RecordActivity::class.java)
            openSettingApplication(this)
            if (AdsInter.native_record_change) {
                mDataBinding.rlNative.visible()
            }
        }
        dialog.setOnClose {
            finish()
        }
        dialog.show()
    }

    /**
     * There are three outcomes. With a ready back interstitial and all conditions met, the
     * activity finishes after the ad. Otherwise with full ads, BaseActivity's back-home dialog
     * shows while the native block is hidden, and its callback restores it when allowed. Failing
     * both, the activity finishes at once.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this@RecordActivity) && ConsentHelper.getInstance(this)
                .canRequestAds() &&
            AdsInter.inter_back != null && AdsInter.checkInterReady() && AdsInter.isLoadFullAds &&
            AdsInter.is_load_inter_back
        ) {
            Admob.getInstance().showInterAds(
                this,
                AdsInter.inter_back,
                object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        finish()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        AdsInter.inter_back = null
                        AdsInter.loadInterBack(this@RecordActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else if (AdsInter.isLoadFullAds) {
            mDataBinding.rlNative.gone()
            showDialogBackHome(object : ICallBackCheck {
                override fun check(isCheck: Boolean) {
                    if (AdsInter.native_record_change && AdsInter.isLoadFullAds &&
                        ConsentHelper.getInstance(this@RecordActivity).canRequestAds() &&
                        AdsInter.haveNetworkConnection(this@RecordActivity)
                    ) {
                        mDataBinding.rlNative.visible()
                    }
                }
            })
        } else {
            finish()
        }
    }
}
