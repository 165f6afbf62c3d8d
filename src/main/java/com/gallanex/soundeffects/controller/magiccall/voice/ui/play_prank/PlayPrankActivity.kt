/*
 * Plays a chosen prank sound from the app's assets, either while the preview is held or toggled by
 * taps in loop mode, and can start it after a countdown picked in a dialog. Vibration and a
 * blinking torch run alongside playback. All starts go through playAudio and all stops through
 * pauseMedia, which share the isProcess and isPlaySound flags that the touch handler and the flash
 * and ring switches read. The sound is reloaded from shared preferences on every onResume. A 0–100
 * volume slider and MediaRouter volume events keep the music stream volume and the slider in step,
 * with isChangeVolume deciding which side writes. Native, banner and interstitial ads come before
 * the move to the result screen and before the back press.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRouter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPlayPrankBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogChooseTime
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.CategoriesSoundPrankCircleAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.TimeModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.ResultPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.data.SoundPrankData
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.loadImage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import java.text.MessageFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnSelectTime
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setEnableScroll

class PlayPrankActivity :
    BaseActivityV2<ActivityPlayPrankBinding>(ActivityPlayPrankBinding::inflate) {

    /**
     * Created lazily, with this activity as context, the first time initView sets it on the list.
     */
    private val prankAdapter by lazy { CategoriesSoundPrankCircleAdapter(this) }

    private lateinit var vibrator: Vibrator
    private lateinit var audioManager: AudioManager
    private lateinit var mediaRouter: MediaRouter
    /**
     * Kept so that onDestroy can unregister the same instance that was passed to addCallback.
     */
    private var routerCallback: MediaRouter.Callback? = null
    private val viewModel: PlaySoundViewModel by viewModels()
    /**
     * Created in initView, then stopped, released and set to null by pauseMedia. playAudio builds
     * a new one when it is null, because a released MediaPlayer cannot be prepared again.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * The delayed-start timer from countDownTimeToPlay, held so that a new pick or onDestroy can
     * cancel it.
     */
    private var countDownTimerPlaySound: CountDownTimer? = null

    private var camManager: CameraManager? = null
    /**
     * Holds the first camera id, or stays empty when the lookup threw. Torch calls are skipped
     * while it is empty.
     */
    private var cameraId = ""
    /**
     * Main-thread handler that reposts runnableFlash every 200 ms while blinking is active.
     */
    private val handleFlash = Handler(Looper.getMainLooper())
    /**
     * Torch state as runnableFlash sees it: 0 after turnOffFlash and 1 after turnOnFlash. It is
     * set even when there is no camera id, so the runnable keeps alternating either way.
     */
    private var countFlash = 0
    /**
     * Size of the category list loaded by the last onResume.
     */
    private var itemCount = 0

    var soundPrankModel: SoundPrankModel? = null

    private var isLoop = false
    private var isFlash = false
    private var isRing = false
    /**
     * True only while the user drags the volume bar. Only then do slider moves write the stream
     * volume, and during that time route callbacks cannot move the bar under the finger.
     */
    private var isChangeVolume = false
    /**
     * True only after the player has actually started. It stops the touch handler from starting a
     * second playback.
     */
    private var isPlaySound = false
    /**
     * True from the start of playAudio until pauseMedia, even if the audio failed to start. The
     * flash and ring switches read it to decide whether to start their effect at once.
     */
    private var isProcess = false

    private var adsNativeView: NativeAd? = null
    private val fbAnalytic: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * An empty bundle sent with the screen's analytics event.
     */
    private val params = Bundle()

    override fun initView() {
        AdsInter.isLoadFullAds
        // Reuses a native ad that is already loaded and shared, so loadAdsNative can show it
        // without a new request.
        if (AdsInter.nativeAll != null) {
            adsNativeView = AdsInter.nativeAll
        }

        if (AdsInter.native_sound_prank) {
            loadAdsNative()
        } else binding.rlNative.gone()

        binding.rcvSoundPrank.adapter = prankAdapter

        mediaPlayer = MediaPlayer()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        camManager = getSystemService(CAMERA_SERVICE) as CameraManager

        // Reading index 0 throws on a device with no cameras. The catch turns that into an empty
        // id.
        cameraId = try {
            camManager?.cameraIdList?.get(0) ?: ""
        } catch (e: Exception) {
            ""
        }

        vibrator = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
        loadBanner()
        if (AdsInter.inter_change_screen) {
            AdsInter.loadAdsInterVoiceEffect(this, true)
        }
    }

    override fun initData() {
        fbAnalytic.logEvent("v_ui_prankplay_136", params)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a sound chosen on another screen replaces the current one.
        // When nothing is stored, the previous model stays.
        sharePref.curPrankSound?.let {
            soundPrankModel = it
        }

        if (intent.extras != null) {
            val name = intent.extras?.getString(Constants.KEY_NAME_FORMAT_SOUND_PRANK)
            binding.tvTitle.text = name
        }

        soundPrankModel?.let { prankModel ->
            prankModel.pathAvatar?.let {
                binding.imvPreview.loadImage(it)
            }

            viewModel.getDataAudio(this, prankModel)
        }

        // The category list is rebuilt on each resume and replaces the adapter's data.
        val data = SoundPrankData.getListCategorySoundPrank(this)
        prankAdapter.setData(data)

        // A stored index of -1 means no choice was saved, and the adapter then keeps its own
        // current position.
        if (sharePref.indexPrankSound != -1) {
            prankAdapter.curPos = sharePref.indexPrankSound
            prankAdapter.notifyDataSetChanged()
        }

        itemCount = data.size

        // Scrolls to the position the adapter reports for the stored index, so the selected
        // category is in view.
        binding.rcvSoundPrank.scrollToPosition(prankAdapter.getCurPos(sharePref.indexPrankSound))
    }

    override fun initListener() {
        // Both the system back action and the back arrow go through showInterBack, which finishes
        // the activity after the interstitial or right away.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvPickTime.onAvoidDoubleClick {
            // Each dialog gets a fresh list, with the entry that matches the current label marked
            // as selected.
            val timeChooseDialog = DialogChooseTime(this, listTime())

            timeChooseDialog.setOnSelectTime { model ->
                binding.tvPickTime.text = model.timeName

                // model.time is in seconds. countDownTimeToPlay cancels any earlier countdown
                // before it starts a new one.
                countDownTimeToPlay(model.time)
            }

            timeChooseDialog.show()
        }

        // The listener returns true for every event. Android needs true on ACTION_DOWN to keep
        // sending MOVE and UP to this listener.
        binding.rPreview.setOnTouchListener { _, event ->
            if (!isLoop) {
                // Hold mode: DOWN or MOVE starts playback only once, because isPlaySound stays
                // true after that, and UP stops it.
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        // Turns off the outer scroll, so finger moves on the preview do not scroll
                        // the page while it is held.
                        binding.vScroll.setEnableScroll(false)
                        binding.tvActionTapAndHold.gone()
                        soundPrankModel?.let {
                            if (it.pathAudio != null && !isPlaySound) {
                                playAudio(it.pathAudio ?: "")
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.vScroll.setEnableScroll(true)
                        binding.tvActionTapAndHold.visible()

                        if (isPlaySound) pauseMedia()
                    }
                }
            } else {
                // in loop mode each finger put down toggles playback
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!isPlaySound) {
                        binding.tvActionTapAndHold.gone()
                        soundPrankModel?.let {
                            if (it.pathAudio != null) {
                                playAudio(it.pathAudio ?: "")
                            }
                        }
                    } else {
                        binding.tvActionTapAndHold.visible()

                        soundPrankModel?.let {
                            if (it.pathAudio != null) pauseMedia()
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }

        // Runs after the interstitial, or right away when no ad is shown. Playback is stopped once
        // the result screen has been launched.
        prankAdapter.setOnClick { model ->
            showAdsInter {
                val intent = Intent(this, ResultPrankActivity::class.java)
                intent.putExtra(Constants.KEY_INTENT_CATEGORY_SOUND_PRANK, model)
                intent.putExtra(Constants.KEY_FINISH_ACTIVITY, true)
                startActivitySmooth(intent)

                binding.tvActionTapAndHold.visible()
                soundPrankModel?.let {
                    if (it.pathAudio != null) pauseMedia()
                }
            }
        }

        binding.swFlash.setOnCheckedChangeListener { _, isChecked ->
            isFlash = isChecked
            if (isChecked) {
                // Turning flash on during playback starts blinking after 200 ms. Otherwise
                // playAudio starts blinking on the next playback.
                if (isProcess) handleFlash.postDelayed(runnableFlash, 200)
            } else {
                // Removing the callback stops the self-reposting runnable. The torch is then
                // forced off, whatever state it was in.
                handleFlash.removeCallbacks(runnableFlash)
                turnOffFlash()
            }
        }

        // This only changes how later touches are read. A sound that is already playing keeps
        // playing.
        binding.swLoop.setOnCheckedChangeListener { _, isCheck ->
            isLoop = isCheck
        }

        binding.swRing.setOnCheckedChangeListener { _, isCheck ->
            isRing = isCheck

            if (isCheck) {
                // Turning ring on during playback starts the vibration again with the long
                // duration from playVibrator.
                if (isProcess) playVibrator()
            } else {
                vibrator.cancel()
            }
        }

        controllerVolume()
    }

    /**
     * The filename may be an asset URL. Its prefix is stripped so openFd gets a path relative to
     * assets. openFd works only for assets stored uncompressed.
     */
    private fun playAudio(filename: String) {
        try {
            isProcess = true
            binding.tvActionTapAndHold.inVisible()
            binding.lottieView.visible()
            binding.lottieView.playAnimation()
            // After pauseMedia the player is null, so a fresh one is created here.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            val afd = assets.openFd(filename.replace("file:///android_asset/", ""))
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)

            // Restarting on completion makes the sound repeat until pauseMedia stops it, in both
            // hold mode and loop mode.
            mediaPlayer?.setOnCompletionListener {
                it.start()
            }

            // The descriptor may be closed once setDataSource has returned, because MediaPlayer
            // does not rely on the caller's descriptor after that call.
            afd.close()

            mediaPlayer?.prepare()

            mediaPlayer?.start()
            // Set only after start succeeds, so a failure in this block leaves it false while
            // isProcess is already true.
            isPlaySound = true
        } catch (e: Exception) {
            printLog(e)
        }

        // A separate try block, so vibration and flashing still start when the audio setup threw.
        try {
            playVibrator()
            // Blinking begins 200 ms later, and only when the flash switch is on.
            if (isFlash) handleFlash.postDelayed(runnableFlash, 200)
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Despite its name, this stops and releases the player instead of pausing it, and it also ends
     * vibration and flashing. The touch handler, the category click and onDestroy all call it.
     */
    fun pauseMedia() {
        try {
            isProcess = false
            binding.lottieView.inVisible()
            binding.lottieView.pauseAnimation()

            // The player is released and set to null, so the next playAudio builds a new player
            // and loads the source again.
            mediaPlayer?.let {
                it.stop()
                it.release()
                mediaPlayer = null
            }
            isPlaySound = false
            // Cancels either the short pulse or the long ring vibration.
            vibrator.cancel()

            handleFlash.removeCallbacks(runnableFlash)
            turnOffFlash()
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Switches the torch on when a camera id exists. It always records state 1, so runnableFlash
     * switches it off on its next run.
     */
    private fun turnOnFlash() {
        if (cameraId.isNotEmpty()) {
            try {
                camManager?.setTorchMode(cameraId, true)
            } catch (e: Exception) {
                Log.d("vmh", "error showFlashlight - TYPE_DEFAULT, cameraId -> $cameraId")
            }
        }
        countFlash = 1
    }

    /**
     * Switches the torch off when a camera id exists. It always records state 0.
     */
    private fun turnOffFlash() {
        if (cameraId.isNotEmpty()) {
            try {
                camManager?.setTorchMode(cameraId, false)
            } catch (e: Exception) {
                Log.d("vmh", "error showFlashlight - TYPE_DEFAULT, cameraId -> $cameraId")
            }
        }
        countFlash = 0
    }

    /**
     * Each run flips the torch and posts itself again 200 ms later. The torch is therefore on for
     * 200 ms and off for 200 ms until removeCallbacks runs. The lazy delegate lets the lambda
     * refer to its own property.
     */
    private val runnableFlash: Runnable by lazy {
        Runnable {
            if (countFlash == 0) turnOnFlash()
            else if (countFlash == 1) turnOffFlash()

            handleFlash.postDelayed(runnableFlash, 200)
        }
    }

    @SuppressLint("SetTextI18n")
    fun countDownTimeToPlay(seconds: Int) {
        // A new pick replaces the running countdown and its label. A value of zero or less, such
        // as the Off entry (time 0) from listTime, starts no timer.
        countDownTimerPlaySound?.cancel()
        binding.tvActionTapAndHold.text = getString(R.string.str_tap_and_hold_here)
        if (seconds <= 0) return

        // Total length is seconds × 1000 ms, with a tick every 1000 ms. For example, a pick of 10
        // gives 10 000 ms.
        countDownTimerPlaySound = object :
            CountDownTimer(
                seconds * 1000L,
                1000
            ) {
            @SuppressLint("StringFormatMatches")
            override fun onTick(millisUntilFinished: Long) {
                // Shows the remaining time rounded to whole seconds. For example, 9 980 ms left
                // shows 10 and 4 020 ms shows 4.
                binding.tvActionTapAndHold.text = MessageFormat.format(
                    getString(R.string.str_play_in),
                    (0.001 * millisUntilFinished).roundToInt()
                )
            }

            @SuppressLint("StringFormatMatches")
            override fun onFinish() {
                binding.tvActionTapAndHold.text = MessageFormat.format(
                    getString(R.string.str_play_in),
                    0
                )

                // Starts playback with no touch. It repeats until pauseMedia runs, for example on
                // a finger release, a tap in loop mode or a category click.
                soundPrankModel?.let {
                    if (it.pathAudio != null) {
                        playAudio(it.pathAudio ?: "")
                    }
                }

                // lifecycleScope cancels this coroutine if the activity is destroyed within the
                // 500 ms, so the label is not touched afterwards.
                lifecycleScope.launch {
                    delay(500)
                    binding.tvActionTapAndHold.text = getString(R.string.str_tap_and_hold_here)
                }
            }
        }

        countDownTimerPlaySound?.start()
    }

    private fun controllerVolume() {
        mediaRouter = getSystemService(MEDIA_ROUTER_SERVICE) as MediaRouter

        // Listens to user routes with unfiltered events. Only the volume-changed override does
        // anything; the other overrides are empty.
        mediaRouter.addCallback(
            MediaRouter.ROUTE_TYPE_USER, @SuppressLint("SuspiciousIndentation")
            object : MediaRouter.Callback() {
                override fun onRouteSelected(
                    router: MediaRouter,
                    type: Int,
                    info: MediaRouter.RouteInfo
                ) {
                }

                override fun onRouteUnselected(
                    router: MediaRouter,
                    type: Int,
                    info: MediaRouter.RouteInfo
                ) {
                }

                override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {

                }

                override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {

                }

                override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
                }

                override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
                    // Skipped during a drag so the bar follows the finger. For example, route
                    // volume 7 of 15 gives 7 × 100 / 15 = 46 with integer division.
                    if (!isChangeVolume) {
                        val volume = info.volume
                        val maxVolume = info.volumeMax
                        val progress = volume * 100 / maxVolume
                        binding.viewControlVolume.seekbar.progress = progress
                        binding.viewControlVolume.tvVolumeCount.text = progress.toString()
                    }
                }

                override fun onRouteGrouped(
                    router: MediaRouter, info: MediaRouter.RouteInfo,
                    group: MediaRouter.RouteGroup, index: Int
                ) {
                }

                override fun onRouteUngrouped(
                    router: MediaRouter,
                    info: MediaRouter.RouteInfo,
                    group: MediaRouter.RouteGroup
                ) {
                }
            }.also { routerCallback = it }, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
        )

        try {
            // The slider is a 0–100 percentage, whatever number of volume steps the stream has.
            binding.viewControlVolume.seekbar.max = 100

            val curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // An integer percentage. For example, volume 5 of a maximum of 15 gives 33.
            val currentProgressVolume = curVolume * 100 / maxVolume

            binding.viewControlVolume.seekbar.progress = currentProgressVolume
            binding.viewControlVolume.tvVolumeCount.text = currentProgressVolume.toString()

            binding.viewControlVolume.seekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Writes the volume only while the bar is being dragged. Progress set from
                    // code here or in the route callback leaves the stream unchanged. For example,
                    // 46% with a maximum of 15 sets index 15 × 46 / 100 = 6. Flag 0 asks for no
                    // system volume UI.
                    if (isChangeVolume) {
                        val maxVolume =
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val currentVolume = maxVolume * progress / 100
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)

                        binding.viewControlVolume.tvVolumeCount.text = progress.toString()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isChangeVolume = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isChangeVolume = false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops both timers, the torch, the player and the vibrator, and removes the flash runnable and
     * the router callback, so none of them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimerPlaySound?.cancel()

        turnOffFlash()
        pauseMedia()
        handleFlash.removeCallbacks(runnableFlash)
        routerCallback?.let { mediaRouter.removeCallback(it) }
    }

    /**
     * Durations are in seconds, and the Off entry is 0, which countDownTimeToPlay treats as no
     * timer. An entry is selected only when its label equals the current pick label exactly.
     */
    private fun listTime(): List<TimeModel> {
        val listTime = arrayListOf(
            TimeModel(0, getString(R.string.str_off), false),
            TimeModel(5, "5s", false),
            TimeModel(10, "10s", false),
            TimeModel(15, "15s", false),
            TimeModel(20, "20s", false),
            TimeModel(30, "30s", false),
            TimeModel(45, "45s", false),
            TimeModel(60, "60s", false)
        )

        listTime.forEach { model ->
            model.isSelected = (model.timeName == binding.tvPickTime.text.toString())
        }

        return listTime
    }

    private fun playVibrator() {
        // Ring mode vibrates for up to 100 000 ms, until pauseMedia or the ring switch cancels it.
        // Otherwise playback starts with a 100 ms pulse.
        val time = if (isRing) 100000L else 100L

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(time)
        })
    }

    /**
     * Runs func behind an interstitial only when consent, network, a ready ad and the remote flag
     * all allow it. Otherwise func runs right away.
     */
    private fun showAdsInter(func: () -> Unit) {
        if (ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.haveNetworkConnection(this)
            && AdsInter.checkInterReady()
            && AdsInter.inter_change_screen
        ) {
            Admob.getInstance()
                .showInterAds(this, AdsInter.interVoiceEffect, object : AdCallback() {
                    // The navigation action runs from onNextAction, the library's continue
                    // callback.
                    override fun onNextAction() {
                        super.onNextAction()
                        func.invoke()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        // The shown ad is cleared, the time is recorded and a replacement is
                        // requested, so a later click can show a new ad.
                        AdsInter.interVoiceEffect = null
                        AdsInter.timeLast = System.currentTimeMillis()
                        AdsInter.loadAdsInterVoiceEffect(this@PlayPrankActivity)
                    }
                })
        } else {
            func.invoke()
        }
    }

    /**
     * Loads an adaptive banner into the banner container, with the shimmer view used for
     * measuring. Without network, consent or the flag, the banner view is hidden.
     */
    private fun loadBanner() {
        if (AdsInter.haveNetworkConnection(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.banner_all
        ) {
            val config = BannerPlugin.Config()
            // The same stored interval fills both the refresh and the fetch fields of the config,
            // which take seconds.
            val refresh = sharePref.cbFetchInterval.toInt()
            config.defaultRefreshRateSec = refresh
            config.defaultCBFetchIntervalSec = refresh
            config.defaultAdUnitId = this.getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            val idViewAdsBanner = R.id.banner
            val idViewSpaceBanner = R.id.shimmer
            val viewAdsBanner = findViewById<ViewGroup>(idViewAdsBanner)
            val viewMeasureBanner = findViewById<ViewGroup>(idViewSpaceBanner)
            Admob.getInstance().loadBannerPlugin(
                this,
                viewAdsBanner,
                viewMeasureBanner,
                config
            )
        } else {
            binding.banner.gone()
        }
    }

    /**
     * Shows the native ad block only when full ads are on and consent and network allow it. Any
     * exception hides the block.
     */
    private fun loadAdsNative() {
        try {
            if (AdsInter.isLoadFullAds && ConsentHelper.getInstance(this).canRequestAds()
                && AdsInter.haveNetworkConnection(this)
            ) {
                binding.rlNative.visible()
                // A cached ad from initView is shown without a new request.
                if (adsNativeView != null) {
                    initViewNative()
                    return
                }
                Admob.getInstance().loadNativeAd(
                    this,
                    getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            adsNativeView = nativeAd
                            initViewNative()
                        }

                        // On failure the container is emptied, but rlNative stays visible.
                        override fun onAdFailedToLoad() {
                            binding.frNativeAds.removeAllViews()
                        }
                    })
            } else {
                binding.frNativeAds.removeAllViews()
                binding.rlNative.gone()
            }
        } catch (e: Exception) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }
    }

    /**
     * Inflates the ad layout chosen by isLoadFullAds, puts it into the container and binds
     * adsNativeView to it.
     */
    private fun initViewNative() {
        val layoutRes =
            if (!AdsInter.isLoadFullAds) R.layout.ads_native_item else R.layout.ads_native_top_horizontal_new
        val view = LayoutInflater.from(this)
            .inflate(layoutRes, null)
        // The root of the inflated layout must be a NativeAdView, otherwise this cast throws.
        val adViewResultPrank = view as NativeAdView
        // Earlier ad views are removed first, so the container holds only one ad view.
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(view)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, adViewResultPrank)
    }

    /**
     * Finishes the activity either after the back interstitial or right away. Unlike showAdsInter,
     * it clears inter_back on close but does not request a new one.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.inter_back != null && AdsInter.checkInterReady()
            && AdsInter.isLoadFullAds && AdsInter.is_load_inter_back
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
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else {
            finish()
        }
    }
}
