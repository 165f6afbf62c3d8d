/*
 * Plays back one saved recording or video picked on an earlier screen, with ads shown around it.
 * initView builds the handler and video player, initData reads the intent and picks the mode, and
 * initListener wires the controls; the base class is expected to run them in that order. In audio
 * mode a VoiceChangerModule plays the file, and the flags isPlay, isPause and isPlayFirst plus
 * curPosAudio are shared by the play, pause, resume, step and seekbar code. A 500 ms loop on the
 * handler keeps the seekbar and elapsed time in step. Leaving the screen may show an interstitial
 * first and always stops playback before finishing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.preview

import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPreviewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.library.VoiceChangerModule
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class PreviewActivity : BaseActivityV2<ActivityPreviewBinding>(ActivityPreviewBinding::inflate) {

    /**
     * Filled from the intent extras in initData; its path drives both playback modes.
     */
    private var audioModel: AudioModel? = null
    private var path = ""
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var currPos = 0
    private var isPause = false
    /**
     * Only built in audio mode, so every call through vCM does nothing in video mode.
     */
    private var vCM: VoiceChangerModule? = null // Dinh nghia thu vien
    /**
     * Position in seconds saved by pause, the step buttons and seekbar drags; resumeAudio seeks
     * back to it.
     */
    private var curPosAudio = 0 // vi tri bd
    private var isPlay = false
    private var isAudio = true //true - audio, false - video
    /**
     * Stays true until the first successful playAudio, so the seekbar reaching its max before any
     * playback starts no replay.
     */
    private var isPlayFirst = true


    private var adsNativeView: NativeAd? = null
    private var simpleExoPlayer: ExoPlayer? = null
    override fun initView() {
        handler = Handler()
        // The music stream is unmuted so both the voice player and the video player can be heard.
        val mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.setPlayer(simpleExoPlayer)
    }

    override fun initData() {
        if (intent.extras != null) {
            audioModel = intent.extras?.getParcelable(Constants.KEY_PREVIEW_FILE)
            // getBoolean gives false when the key is absent, so a missing video flag means audio
            // mode.
            isAudio = !(intent.extras?.getBoolean(Constants.KEY_PREVIEW_VIDEO) ?: true)
            binding.tvName.text = audioModel?.fileName + "." + audioModel?.type
            path = audioModel?.path ?: ""

            if (isAudio) {
                binding.cardView.visible()
                binding.playerView.gone()
                // A native ad already cached in AdsInter.nativeAll is reused instead of loading a
                // new one.
                if (AdsInter.native_view_audio) {
                    if (AdsInter.nativeAll != null) {
                        adsNativeView = AdsInter.nativeAll
                    }
                    loadAdsNativeViewAudio()
                } else binding.rlNative.gone()


                binding.banner.gone()
                // The output directory is created before the path is set and the media object is
                // built from it.
                vCM = VoiceChangerModule(this).apply {
                    createOutputDir()
                }
                vCM?.setPath(path)
                //Mau file
                vCM?.createDBMedia()
                // Each effect object is passed to the module as its own JSON string; a parse error
                // stops the loop and leaves only the effects inserted so far.
                try {
                    val jsonArray = JSONArray(Constants.getEffects(this))
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        vCM?.insertEffect(jsonObject.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                playAudio()
                // Duration is in seconds and is turned into milliseconds for formatting, e.g. 65
                // gives 65000.
                binding.tvDuration.text =
                    FileUtils.formatMilliSecond(vCM?.dbMedia?.duration?.toLong()!! * 1000)

            } else {
                // The banner is only requested when consent allows ads; the banner and shimmer
                // views are still shown either way.
                if (ConsentHelper.getInstance(this).canRequestAds()) {
                    val config = BannerPlugin.Config()
                    config.defaultAdUnitId = getString(R.string.banner_all)
                    config.defaultBannerType = BannerPlugin.BannerType.Adaptive
                    Admob.getInstance().loadBannerPlugin(
                        this,
                        findViewById(R.id.banner),
                        findViewById(R.id.shimmer),
                        config
                    )
                }

                binding.rlNative.gone()
                binding.banner.visible()
                binding.cardView.gone()
                binding.playerView.visible()
                // The video layout has a dark player behind the header, so the back icon and title
                // are recoloured white.
                binding.imvBack.setColorFilter(Color.WHITE)
                binding.tvTitle.setTextAppearance(this, R.style.regular_400)
                binding.tvTitle.setTextColor(Color.WHITE)
                binding.tvTitle.text = audioModel?.fileName + "." + audioModel?.type

                loadVideoView(path)
            }
        }
    }

    override fun initListener() {

        // System back and the back button both end in showInterBack, so one exit path stops
        // playback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // While playing this pauses; otherwise it resumes if paused before, or starts from the
        // beginning.
        binding.imvPlay.setOnClickListener {
            if (isPlay) {
                pauseAudio()
            } else {
                if (isPause) {
                    resumeAudio()
                } else {
                    playAudio()
                }
                binding.imvPlay.setImageResource(R.drawable.ic_pause_sound)
            }
        }
        binding.sbSoundWave.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Kept for resumeAudio, as the ±1 s steps do.
                    curPosAudio = progress
                    vCM?.dbMedia?.seekTo(progress)
                    binding.sbSoundWave.setProgress(progress, true)
                }
                // Also fires when the progress is set by updateSeekbar, so natural playback
                // reaching the end triggers the replay too.
                if (progress == binding.sbSoundWave.max) {
                    if (isPlayFirst) {
                        return
                    }
                    pauseAudio()
                    // replay from the start after a short pause
                    lifecycleScope.launch {
                        // The coroutine is tied to the activity lifecycle, so the delayed replay
                        // is cancelled if the screen is destroyed.
                        delay(2000)
                        playAudio()
                    }
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {}
            override fun onStopTrackingTouch(seekbar: SeekBar) {}
        })
        binding.imvNext.setOnClickListener {
            try {
                // With no media there is nothing to step, so the click is ignored.
                if (vCM?.dbMedia == null) {
                    return@setOnClickListener
                }
                // Positions are in seconds, so this steps forward by one second, kept for
                // resumeAudio. The seekbar is refreshed right away rather than waiting for the
                // next 500 ms tick.
                curPosAudio = vCM?.dbMedia?.currentPosition!! + 1
                vCM?.dbMedia?.seekTo(curPosAudio)
                updateSeekbar()
            } catch (e: Exception) {
                Log.d("vmh", "next record error")
            }
        }
        binding.imvPou.setOnClickListener {
            try {
                if (vCM?.dbMedia == null) {
                    return@setOnClickListener
                }
                // Steps back one second the same way the next button steps forward.
                curPosAudio = vCM?.dbMedia?.currentPosition!! - 1
                vCM?.dbMedia?.seekTo(curPosAudio)
                updateSeekbar()
            } catch (e: Exception) {
                Log.d("vmh", "next record error")
            }
        }
    }

    /**
     * Public so it can be called from the seekbar's delayed replay as well as the play button.
     */
    fun playAudio() {
        isPlay = true
        isPause = false
        // Sets the seekbar max to the duration in seconds, starts the player, picks voice or
        // effect playback by mode, then starts the progress loop.
        if (vCM != null && vCM?.dbMedia != null) {
            // Seekbar units are seconds, the same as currentPosition, so progress and position
            // compare directly.
            binding.sbSoundWave.max = vCM?.dbMedia?.duration ?: 0
            vCM?.dbMedia?.startAudio()

            if (!isAudio) {
                vCM?.playEffect(0)
            } else {
                vCM?.playVoice()
            }

            binding.imvVoice.playAnimation()
            updateSeekbar()
            binding.imvPlay.setImageResource(R.drawable.ic_pause_sound)
            // Cleared only after a real start, so a missing media object keeps end-of-track
            // handling disabled.
            isPlayFirst = false
        }
    }

    /**
     * Shows the native slot only with consent and a network; it reuses a cached ad or loads one,
     * and any failure or exception clears or hides the slot.
     */
    private fun loadAdsNativeViewAudio() {
        try {
            if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(this)) {
                binding.rlNative.visible()
                if (adsNativeView != null) {
                    initViewNative()
                    return
                } else {
                    Admob.getInstance().loadNativeAd(
                        this,
                        getString(R.string.native_all),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                adsNativeView = nativeAd
                                initViewNative()
                            }

                            override fun onAdFailedToLoad() {
                                // On load failure the frame is emptied but the surrounding slot
                                // stays visible.
                                binding.frNativeAds.removeAllViews()
                            }
                        })
                }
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
     * The layout variant depends on AdsInter.isLoadFullAds; clearing the frame first keeps a
     * single ad view in it.
     */
    private fun initViewNative() {
        val adView: NativeAdView = LayoutInflater.from(this).inflate(
            if (!AdsInter.isLoadFullAds) R.layout.ads_native_bot_horizontal
            else R.layout.ads_native_bot_horizontal_new, null
        ) as NativeAdView
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, adView)
    }

    /**
     * Flags change only when the module exists; the seekbar loop is restarted in all cases.
     */
    private fun resumeAudio() {
        if (vCM != null) {
            vCM?.dbMedia?.apply {
                // The player is started before seeking, so the position saved by pauseAudio, a
                // step or a drag is applied to the running player.
                startAudio()
                seekTo(curPosAudio)
            }
            isPause = false
            isPlay = true
        }

        updateSeekbar()
    }

    /**
     * Flags are set before the try, so the play button logic sees the paused state even if pausing
     * the player throws.
     */
    private fun pauseAudio() {
        isPlay = false
        isPause = true
        try {
            if (vCM != null && vCM?.dbMedia != null) {

                vCM?.dbMedia?.apply {
                    // Saved before pausing so resumeAudio can return to this exact second.
                    curPosAudio = currentPosition
                    pauseAudio()
                }

                // The seekbar loop is not stopped here; it keeps ticking and shows the paused
                // position.
                binding.imvVoice.pauseAnimation()
                binding.imvPlay.setImageResource(R.drawable.ic_play_sound)
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * This reschedules itself every 500 ms while the position is not -1. A position of -1 ends the
     * loop. A call while a run is pending takes its place, so one loop runs at a time.
     */
    private fun updateSeekbar() {
        try {
            // Removing the pending run first keeps repeated calls from starting a second loop.
            if (runnable != null) handler?.removeCallbacks(runnable!!)
            currPos = vCM?.dbMedia?.currentPosition!!
            if (currPos != -1) {
                binding.sbSoundWave.progress = currPos
                // Seconds are converted to milliseconds, e.g. position 12 is formatted from 12000.
                binding.tvTimeRunning.text =
                    FileUtils.formatMilliSecond((currPos * 1000).toLong())
                runnable = Runnable { updateSeekbar() }
                handler?.postDelayed(runnable!!, 500)
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * However the screen goes (back, rotation, the system), the voice stops, the video player is
     * released and the seekbar loop ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        vCM?.dbMedia?.pauseAudio()
        simpleExoPlayer?.release()
        if (runnable != null) handler?.removeCallbacks(runnable!!)
    }

    /**
     * A null link leaves the player empty; otherwise the video is queued, prepared, set to loop
     * and started.
     */
    private fun loadVideoView(currentLink: String?) {
        if (currentLink == null) {
            return
        }

        // URL của video MP4
        val videoUri: Uri = Uri.parse(currentLink)

        // Tạo đối tượng MediaItem từ URL video MP4
        val mediaItem: MediaItem = MediaItem.fromUri(videoUri)
        simpleExoPlayer?.pause()
        // Adds to the player's list; initData calls this once, so the list holds just this video.
        simpleExoPlayer?.addMediaItem(mediaItem)
        simpleExoPlayer?.prepare()
        // REPEAT_MODE_ALL loops the single video for as long as the screen is open.
        simpleExoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        simpleExoPlayer?.playWhenReady = false
        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }
        })
        // play() sets playWhenReady back to true, so playback begins as soon as preparation
        // finishes.
        simpleExoPlayer?.play()
    }

    private fun showAdsInter(func: () -> Unit) {
        if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.haveNetworkConnection(this) && AdsInter.checkInterReady() && AdsInter.inter_change_screen) {
            Admob.getInstance().showInterAds(this, AdsInter.interVoiceEffect, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    func()
                }

                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    AdsInter.interVoiceEffect = null
                    AdsInter.loadAdsInterVoiceEffect(this@PreviewActivity)
                    AdsInter.timeLast = System.currentTimeMillis()
                }
            })
        } else {
            func()
        }
    }

    /**
     * The back interstitial is shown only when the network, consent, a loaded ad, the ready check
     * and both config flags all allow it; otherwise the screen closes at once.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsInter.inter_back != null && AdsInter.checkInterReady() && AdsInter.isLoadFullAds && AdsInter.is_load_inter_back) {
            Admob.getInstance().showInterAds(this, AdsInter.inter_back, object : AdCallback() {
                // Playback is stopped before finishing whether or not the ad was seen; the try
                // keeps finish() running even if cleanup throws.
                override fun onNextAction() {
                    super.onNextAction()
                    try {
                        vCM?.dbMedia?.pauseAudio()
                        binding.playerView.onPause()
                        // stop(true) also clears the player's media list, so nothing stays
                        // buffered after the screen closes.
                        simpleExoPlayer?.stop(true)
                        if (runnable != null) handler?.removeCallbacks(runnable!!)
                    } catch (e: Exception) {
                        printLog(e)
                    }
                    finish()
                }

                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    // The used ad is cleared and a new one loaded for the next exit; timeLast
                    // records when the ad closed.
                    AdsInter.inter_back = null
                    AdsInter.loadInterBack(this@PreviewActivity)
                    AdsInter.timeLast = System.currentTimeMillis()
                }
            })
        } else {
            // Same cleanup as after the ad, for when no interstitial is shown.
            try {
                vCM?.dbMedia?.pauseAudio()
                binding.playerView.onPause()
                simpleExoPlayer?.stop(true)
                if (runnable != null) handler?.removeCallbacks(runnable!!)
            } catch (e: Exception) {
                printLog(e)
            }
            finish()
        }
    }
}
