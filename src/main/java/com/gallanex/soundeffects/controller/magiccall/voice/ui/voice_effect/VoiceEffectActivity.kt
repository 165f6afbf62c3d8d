/*
 * Plays a voice recording, or the audio taken from a video, through selectable voice effects, lets
 * the user tune pitch, rate and amplify, add a looping ambient sound and set the music volume,
 * then passes everything to SavingActivity. initView builds the players and ads, initData picks
 * the source, and initListener wires the controls. A recording path builds a VoiceChangerModule at
 * once and plays effect 0. A video path runs initVideo, and the module is only built when the view
 * model reports that the extraction is done; the video then plays muted next to that audio. Play
 * state lives in isPlay, isPause, curPosAudio and curPosVideo, and the companion fields are shared
 * beyond one instance of the screen.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.EffectModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityVoiceEffectBinding
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogSaveFileRecordBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.library.VoiceChangerModule
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.save.SavingActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.checkInterReady
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.haveNetworkConnection
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.interVoiceEffect
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.inter_back
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.isLoadFullAds
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.is_load_inter_back
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter.timeLast
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_CONFIRM_EXIT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_CREATE_TIME_EFFECT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_DURATION_VOICE
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_FILENAME_EFFECT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_INTENT_PATH_VIDEO
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_INTENT_SOUND_AMBIENT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_INTENT_SOUND_EFFECT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_INTENT_URI_VIDEO
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_NAME_VIDEO
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_OPEN_BY_COLLECTION
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_PATH_VIDEO
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_PATH_VOICE
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_POSITION_EFFECT
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_SAVE_VIDEO
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_SCREEN_INTO_VOICE_EFFECTS
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_SIZE_VOICE
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.KEY_SIZE_VOLUME
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants.getEffects
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils.convertByteToMB
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils.formatMilliSecond
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ConfirmBackDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.inVisible
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.util.Calendar
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setOnSeekBarChange
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setOnRevert

/**
 * The suppression covers the whole class, which writes numbers and formatted times straight into
 * text views.
 */
@SuppressLint("SetTextI18n")
class VoiceEffectActivity : BaseActivityV2<ActivityVoiceEffectBinding>(ActivityVoiceEffectBinding::inflate) {
    /**
     * Created in initView and drives the updateSeekbar chain. Until it exists, updateSeekbar posts
     * nothing. onDestroy removes the pending run.
     */
    private var handler: Handler? = null
    /**
     * Position saved by pauseAudio, a seek-bar drag or a ±1 step. It uses the same units as
     * dbMedia positions, and resumeAudio seeks back to it.
     */
    private var curPosAudio = 0
    /**
     * True while playback runs. The play button reads it to choose between pausing and starting.
     * playEffect sets it even when no dbMedia exists yet.
     */
    var isPlay = false
    /**
     * Set only by pauseAudio and cleared by playAudio and resumeAudio. It decides whether the play
     * button resumes at the saved position or starts again through playAudio.
     */
    private var isPause = false
    private lateinit var audioManager: AudioManager
    /**
     * Last position read by updateSeekbar. A value of -1 stops the refresh chain.
     */
    private var currPos: Int = 0
    /**
     * Holds TAB_EFFECT or TAB_AMBIENT. It doubles as the pager page index, because changeTab
     * passes the same value to setCurrentItem.
     */
    private var currentTab = TAB_EFFECT
    private var simpleExoPlayer: ExoPlayer? = null
    private val allEffectViewModel: VoiceEffectViewModel by viewModels()
    /**
     * Video position in milliseconds, which is what ExoPlayer uses. It is written by pauseVideo,
     * drags and steps, and resumeAudio seeks the video back to it.
     */
    private var curPosVideo: Long = 0
    /**
     * Stays null until a voice path arrives or the extracted audio is ready. The observer in
     * initData replaces it with a new module each time it fires.
     */
    private var vCM: VoiceChangerModule? = null
    private var runnable: Runnable? = null
    private val listEffectName = arrayListOf<String>()
    /**
     * When true, the flag is forwarded to SavingActivity and this screen finishes after it
     * launches that screen.
     */
    private var openByCollection = false
    private var keyScreen = ""
    /**
     * Set only in the video flow, to the extracted audio path. saveVideo sends it as
     * KEY_PATH_VOICE.
     */
    private var outputPath = ""
    var pathVideo = ""
    /**
     * True for a recording. initVideo makes it false, and from then on play, pause and step calls
     * also drive ExoPlayer, and saving goes through saveVideo.
     */
    var isAudio = true
    /**
     * Set by initView so that only the first onResume after creation calls playAudio. Later
     * resumes do not start playback.
     */
    private var isInitView = false
    /**
     * Millisecond stamp taken in initVideo before extraction starts. The observer reuses it to
     * build the cache audio path, so both sides work from one value.
     */
    private var timeCreate = ""
    private var nameVideo = ""
    private var isMute = false
    private var volume = 0
    /**
     * Plays the ambient loop. It is stopped, released and replaced with a fresh instance whenever
     * a new sound starts or a save begins, so later calls always find a usable object.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Either the shared AdsInter.nativeAll ad or one loaded here. loadAdsNativeVoiceEffect skips
     * the network load when it is already set.
     */
    private var adsNativeView: NativeAd? = null
    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Empty bundle sent with the screen-open analytics event.
     */
    private val params = bundleOf()

    override fun initView() {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        binding.vpSound.adapter = VoiceEffectsPagerAdapter(this)
        // Swiping is off, so pages change only through changeTab, which keeps currentTab and the
        // page in step.
        binding.vpSound.isUserInputEnabled = false
        mediaPlayer = MediaPlayer()
        isInitView = true
        handler = Handler()
        //sound for video
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = simpleExoPlayer

        // When the native slot is enabled, a cached shared ad is reused before any load is tried.
        // When it is disabled, the container is hidden.
        if (AdsInter.native_voice_effect) {
            if (AdsInter.nativeAll != null) {
                adsNativeView = AdsInter.nativeAll
            }
            loadAdsNativeVoiceEffect()
        } else {
            binding.rlNative.gone()
        }

        // Preloads the interstitial that showAdsInter shows before a save.
        if (AdsInter.inter_voice_effect) {
            AdsInter.loadAdsInterVoiceEffect(this, true)
        }
        fbAnalytic.logEvent("v_ui_voiceeffect_136", params)
    }

    override fun initData() {
        // Each screen starts on the normal effect, which playEffect(0) plays, whatever an earlier
        // screen left in the companion.
        resetItem()

        // Extras can carry a video URI, which starts audio extraction through initVideo. They can
        // also carry the video name, which showDialogSave uses as the default file name.
        if (intent.extras != null) {
            openByCollection = intent.extras?.getBoolean(KEY_OPEN_BY_COLLECTION, false) ?: false
            // From API 33 the typed getSerializableExtra is used, and older levels cast instead. A
            // missing value, or one that is not a String, becomes "", and nothing is extracted.
            pathVideo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_INTENT_URI_VIDEO, String::class.java)
            } else {
                intent.getSerializableExtra(KEY_INTENT_URI_VIDEO) as? String
            } ?: ""
            nameVideo = intent.getStringExtra(KEY_NAME_VIDEO) ?: ""
            if (pathVideo.isNotEmpty()) {
                initVideo(pathVideo)
            }
        }

        keyScreen = intent.getStringExtra(KEY_SCREEN_INTO_VOICE_EFFECTS) ?: ""

        // Recording flow: path is set in the companion before the module reads it. setPath and
        // createDBMedia run before playEffect, which depends on dbMedia.
        if (!intent.getStringExtra(KEY_PATH_VOICE).isNullOrEmpty()) {
            isAudio = true
            path = intent.getStringExtra(KEY_PATH_VOICE).toString()
            vCM = VoiceChangerModule(this)
            vCM!!.createOutputDir()
            vCM!!.setPath(path)
            vCM!!.createDBMedia()

            try {
                // Each effect object goes to the module as a JSON string, and its name is
                // collected in the same order. A JSONException ends the loop at the bad entry;
                // entries already inserted stay.
                val jsonArray = JSONArray(getEffects(this))
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    vCM?.insertEffect(jsonObject.toString())
                    listEffectName.add(jsonObject.getString("name"))
                }
            } catch (e: JSONException) {
                printLog(e)
            }

            playEffect(0)
            // Duration is multiplied by 1000 for formatMilliSecond, so it is treated as seconds;
            // for example, 65 becomes 65000 ms.
            binding.tvDuration.text = formatMilliSecond(vCM!!.dbMedia.duration * 1000L)
        }

        // A direct file path takes the same initVideo route as the URI extra.
        if (!intent.getStringExtra(KEY_PATH_VIDEO).isNullOrEmpty()) {
            pathVideo = intent.getStringExtra(KEY_PATH_VIDEO) ?: ""
            initVideo(pathVideo)
        }

        // Fires when extraction reports its result, and only success is handled. For timeCreate
        // "12345", path becomes cacheDir.path + "_12345_audio.m4a". The module is built on that
        // path and started, effect 0 is applied, and the video is attached muted. outputPath keeps
        // the path for saveVideo.
        allEffectViewModel.isLoadSuccess().observe(this) {
            if (it) {
                vCM = VoiceChangerModule(this)
                vCM?.createOutputCacheDir()
                path = cacheDir.path + "_" + timeCreate + "_audio.m4a"
                vCM?.setPath(path)
                vCM?.createDBMedia()
                insertJsonObjectsToVCM()
                playAudio()
                playEffect(0)
                loadVideoView(pathVideo)
                binding.tvDuration.text = formatMilliSecond(vCM!!.dbMedia.duration * 1000L)
                outputPath = path
            }
        }
    }

    override fun initListener() {
        // Back always runs through this callback, including the toolbar arrow. The native ad is
        // hidden first. When KEY_CONFIRM_EXIT holds the string "true", a confirmation dialog
        // appears and the ad returns on dismiss. Otherwise showInterBack runs at once.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.frNativeAds.visibility = View.GONE
                    if (intent.getStringExtra(KEY_CONFIRM_EXIT)?.toBoolean() == true) {
                        ConfirmBackDialog(this@VoiceEffectActivity,
                            isAudio,
                            {
                                showInterBack()
                            }).apply {
                            setOnDismissListener {
                                binding.frNativeAds.visibility = View.VISIBLE
                            }
                        }.show()
                    } else {
                        showInterBack()
                    }
                }
            })

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvEffect.onAvoidDoubleClick {
            if (currentTab != TAB_EFFECT) {
                changeTab(TAB_EFFECT)
            }
        }

        binding.tvAmbient.onAvoidDoubleClick {
            if (currentTab != TAB_AMBIENT) {
                changeTab(TAB_AMBIENT)
            }
        }

        // Three-way toggle: pause when playing, resume at the saved position when paused, or start
        // through playAudio. The pause icon is set in both non-pause branches.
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

        binding.tvSave.onAvoidDoubleClick {
            showDialogSave()
        }

        controllerVolume()

        // playEffect sets the bar's max to dbMedia.duration, so progress uses dbMedia position
        // units. Only user drags move the audio and store positions for resumeAudio.
        binding.sbSoundWave.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    if (fromUser) {
                        // Kept for resumeAudio, as the ±1 s steps do.
                        curPosAudio = progress
                        curPosVideo = progress * 1000L
                        vCM?.dbMedia?.seekTo(progress)
                        binding.sbSoundWave.setProgress(progress, true)
                    }

                    // This also runs for changes made in code, such as updateSeekbar setting
                    // progress. When progress reaches the duration, the ambient loop and the video
                    // stop. After 700 ms audio and the seek bar restart, and 300 ms later the
                    // current effect index is applied again, so playback loops.
                    if (vCM!!.dbMedia.duration == progress) {
                        pauseSoundEffect()
                        pauseVideo()
                        lifecycleScope.launch {
                            delay(700)
                            updateSeekbar()
                            playAudio()

                            delay(300)
                            playEffect(vCM!!.indexCurrent)
                        }
                    }
                } catch (e: Exception) {
                    printLog(e)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
            }
        })

        // Pitch slider: each change goes straight to dbMedia and to the label. Revert restores the
        // pitch stored in effectModelSelected, using 0 when it is null, rather than re-reading the
        // module.
        binding.efShifting.setOnSeekBarChange { value ->
            vCM?.dbMedia?.setAudioPitch(value)
            binding.efShifting.setValue(value.toString())
        }

        binding.efShifting.setOnRevert {
            effectModelSelected?.let { e ->
                vCM?.dbMedia?.setAudioPitch(e.pitch ?: 0)
                binding.efShifting.setValue(e.pitch.toString())
                binding.efShifting.setProgress(e.pitch ?: 0)
            }
        }

        // Rate slider, built the same way as pitch, including revert to effectModelSelected.rate
        // or 0.
        binding.efQuality.setOnSeekBarChange { value ->
            vCM?.dbMedia?.setAudioRate(value)
            binding.efQuality.setValue(value.toString())
        }

        binding.efQuality.setOnRevert {
            effectModelSelected?.let { e ->
                vCM?.dbMedia?.setAudioRate(e.rate ?: 0)
                binding.efQuality.setValue(e.rate.toString())
                binding.efQuality.setProgress(e.rate ?: 0)
            }
        }

        // Amplify slider. Revert uses effectModelSelected.amplify, or 0 when that is null.
        binding.efAmplify.setOnSeekBarChange { value ->
            vCM?.dbMedia?.setAmplify(value)
            binding.efAmplify.setValue(value.toString())
        }

        binding.efAmplify.setOnRevert {
            effectModelSelected?.let { e ->
                vCM?.dbMedia?.setAmplify(e.amplify ?: 0)
                binding.efAmplify.setValue(e.amplify.toString())
                binding.efAmplify.setProgress(e.amplify ?: 0)
            }
        }

        binding.imvPou.setOnClickListener {
            try {
                if (vCM?.dbMedia != null) {
                    // Steps back one position unit. When a video is shown, it is moved to the same
                    // time as well (ExoPlayer takes milliseconds). Both are kept for resumeAudio.
                    val progress = vCM?.dbMedia?.currentPosition!! - 1
                    if (!isAudio) simpleExoPlayer?.seekTo(progress * 1000L)
                    vCM?.dbMedia?.seekTo(progress)
                    curPosAudio = progress
                    curPosVideo = progress * 1000L
                    updateSeekbar()
                }

            } catch (e: Exception) {
                Log.d("dev", "next record error")
            }
        }

        // Forward step, the mirror of the back step: at position 12 both audio and seek bar go to
        // 13, and a video goes to 13000 ms.
        binding.imvNext.setOnClickListener {
            try {
                if (vCM?.dbMedia != null) {
                    val progress = vCM?.dbMedia?.currentPosition!! + 1
                    if (!isAudio) simpleExoPlayer?.seekTo(progress * 1000L)
                    vCM?.dbMedia?.seekTo(progress)
                    curPosAudio = progress
                    curPosVideo = progress * 1000L
                    updateSeekbar()
                }
            } catch (e: Exception) {
                Log.d("dev", "next record error")
            }
        }
    }

    /**
     * The ad shows only when full ads are enabled, consent allows requests and a network is
     * present. A ready ad is rendered at once; otherwise one is loaded and rendered on arrival. A
     * failed load only empties the frame, while failed conditions or an exception also hide the
     * slot.
     */
    private fun loadAdsNativeVoiceEffect() {
        try {
            if (isLoadFullAds && ConsentHelper.getInstance(this@VoiceEffectActivity)
                    .canRequestAds() && haveNetworkConnection(this)
            ) {
                binding.rlNative.visible()
                if (adsNativeView != null) {
                    initViewNative()
                    return
                }
                Admob.getInstance().loadNativeAd(this@VoiceEffectActivity,
                    this@VoiceEffectActivity.getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            adsNativeView = nativeAd
                            initViewNative()
                        }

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
     * The layout depends on isLoadFullAds. Old views are removed before the new one is added, so
     * the frame never holds two ads.
     */
    private fun initViewNative() {
        @SuppressLint("InflateParams") val adView = LayoutInflater.from(this@VoiceEffectActivity)
            .inflate(
                if (!isLoadFullAds) R.layout.ads_native_bot_horizontal else R.layout.ads_native_bot_horizontal_new,
                null
            ) as NativeAdView
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, adView)
    }

    /**
     * nextAction always runs: directly when the interstitial flag is off, consent is missing,
     * there is no network or no ad is ready, and otherwise from the ad callback after the ad.
     */
    private fun showAdsInter(nextAction: () -> Unit) {
        if (!AdsInter.inter_voice_effect) {
            nextAction()
            return
        }

        if (!ConsentHelper.getInstance(this)
                .canRequestAds() || !haveNetworkConnection(this) || !checkInterReady()
        ) {
            nextAction()
            return
        }

        Admob.getInstance().showInterAds(this, interVoiceEffect, object : AdCallback() {
            override fun onNextAction() {
                nextAction()
            }
        })
    }

    /**
     * The effect tab shows the edit panel and hides the volume row. The ambient tab shows the
     * volume row and hides the edit panel 50 ms later. currentTab changes only after
     * showLayoutEditEffect has run, so the updateViewEditEffect called from it still sees the
     * previous tab.
     */
    private fun changeTab(index: Int) {
        if (index == TAB_EFFECT) {
            binding.tvEffect.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvEffect.setTextColor(Color.WHITE)

            binding.tvAmbient.setBackgroundResource(0)
            binding.tvAmbient.setTextColor(ContextCompat.getColor(this, R.color.color_text))
            binding.viewControlVolume.llItem.gone()
            showLayoutEditEffect()
        } else {
            binding.tvAmbient.setBackgroundResource(R.drawable.bg_tab_audio)
            binding.tvAmbient.setTextColor(Color.WHITE)

            binding.tvEffect.setBackgroundResource(0)
            binding.tvEffect.setTextColor(ContextCompat.getColor(this, R.color.color_text))
            binding.viewControlVolume.llItem.visible()
            lifecycleScope.launch {
                delay(50)
                showLayoutEditEffect(false)
            }
        }

        binding.vpSound.setCurrentItem(index, true)
        currentTab = index
    }

    /**
     * Marks playback as on and starts any video. The seek-bar max becomes the duration, or 0
     * without dbMedia. The module plays the effect at this index, the seek chain restarts, and the
     * sliders are refreshed. Errors are logged, but isPlay stays true.
     */
    fun playEffect(value: Int) {
        this.isPlay = true
        try {
            if (!isAudio) simpleExoPlayer?.play()

            binding.sbSoundWave.max = vCM?.dbMedia?.duration ?: 0
            vCM?.playEffect(value)
            updateSeekbar()
            updateViewEditEffect()
            binding.imvPlay.setImageResource(R.drawable.ic_pause_sound)
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Pauses first, then records the playing effect index, a millisecond creation stamp, the
     * source voice path, duration text and ambient sound. The size comes from File(path).length,
     * which is 0 for a missing file. After SavingActivity starts, players are stopped and the
     * ambient player is replaced. The screen finishes only when opened by collection.
     */
    fun save(nameFile: String) {
        val voiceEffectBundle = bundleOf()
        pauseAudio()
        voiceEffectBundle.putInt(KEY_POSITION_EFFECT, vCM!!.playingIndex)
        voiceEffectBundle.putString(
            KEY_CREATE_TIME_EFFECT, Calendar.getInstance().time.time.toString()
        )
        voiceEffectBundle.putString(KEY_PATH_VOICE, intent.getStringExtra(KEY_PATH_VOICE))

        voiceEffectBundle.putString(KEY_FILENAME_EFFECT, nameFile)
        voiceEffectBundle.putString(KEY_DURATION_VOICE, binding.tvDuration.text.toString())
        voiceEffectBundle.putString(KEY_INTENT_SOUND_EFFECT, pathFileSoundEffect)
        voiceEffectBundle.putString(KEY_SIZE_VOICE, convertByteToMB(File(path).length()))
        voiceEffectBundle.putInt(KEY_SIZE_VOLUME, binding.viewControlVolume.seekbar.progress)
        voiceEffectBundle.putString(KEY_INTENT_SOUND_AMBIENT, pathFileSoundEffect)

        if (openByCollection) voiceEffectBundle.putBoolean(KEY_OPEN_BY_COLLECTION, true)

        this.startActivitySmooth(
            Intent(
                this, SavingActivity::class.java
            ).apply { putExtras(voiceEffectBundle) })

        try {
            vCM?.dbMedia?.pauseAudio()
            pauseVideo()
            simpleExoPlayer?.apply {
                prepare()
                clearMediaItems()
            }
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
        } catch (e: Exception) {
            Log.d("dev","onBackPressed: error")
        }

        if (openByCollection) finish()
    }

    /**
     * Pauses every time the screen leaves view. isPlay and the icon are reset here as well,
     * because pauseAudio changes isPlay only when dbMedia exists.
     */
    override fun onStop() {
        super.onStop()
        pauseAudio()
        isPlay = false
        binding.imvPlay.setImageResource(R.drawable.ic_play_sound)
    }

    /**
     * isOpenSetting is set when the save dialog sends the user to app settings. On return it is
     * cleared, and AppOpenManager is called for this activity class.
     */
    override fun onResume() {
        super.onResume()
        if (isInitView) {
            playAudio()
            isInitView = false
        }
        if(isOpenSetting){
            isOpenSetting = false
            AppOpenManager.getInstance().enableAppResumeWithActivity(
                VoiceEffectActivity::class.java)
        }
    }

    /**
     * Clears the companion path and ambient sound so a later screen does not inherit them.
     * ExoPlayer is released, the ambient player freed, and any pending seek-bar run removed so it
     * cannot touch the view after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            vCM?.dbMedia?.pauseAudio()
            path = ""
            pathFileSoundEffect = ""
            pauseVideo()
            simpleExoPlayer?.apply {
                prepare()
                clearMediaItems()
                release()
            }
            mediaPlayer?.release()

            if (runnable != null) handler?.removeCallbacks(runnable!!)
        } catch (e: Exception) {
            Log.d("dev","onDestroy: error")
        }
    }

    /**
     * Saves the video position in milliseconds so resumeAudio can seek back to it.
     */
    private fun pauseVideo() {
        binding.playerView.onPause()
        simpleExoPlayer?.apply {
            pause()
            curPosVideo = currentPosition
        }
    }

    /**
     * An interstitial shows only when the network, consent, a loaded inter_back, readiness, full
     * ads and is_load_inter_back all pass. Either way the effect is reset, playback paused and the
     * screen finished. When the user closes the ad, the slot is cleared, a new one loaded and
     * timeLast stamped.
     */
    fun showInterBack() {
        if (haveNetworkConnection(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && inter_back != null && checkInterReady() && isLoadFullAds && is_load_inter_back
        ) {
            Admob.getInstance().showInterAds(this, inter_back, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    resetItem()
                    try {
                        vCM?.dbMedia?.pauseAudio()
                        binding.playerView.onPause()
                    } catch (e: Exception) {
                        Log.d("dev","onBackPressed: error")
                    }

                    finish()
                }

                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    inter_back = null
                    AdsInter.loadInterBack(this@VoiceEffectActivity)
                    timeLast = System.currentTimeMillis()
                }
            })
        } else {
            resetItem()
            try {
                vCM?.dbMedia?.pauseAudio()
                binding.playerView.onPause()
            } catch (e: Exception) {
                Log.d("dev","onBackPressed: error")
            }
            finish()
        }
    }

    /**
     * Puts the normal effect, id EFFECT_NORMAL_ID, into the shared selection, which
     * updateViewEditEffect treats as "no edit panel".
     */
    private fun resetItem() {
        effectModelSelected = null
        effectModelSelected =
            EffectModel(EFFECT_NORMAL_ID, getString(R.string.normal), "normal", "", 0, true)
    }

    fun playSoundEffect(filename: String) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
            }

            val afd: AssetFileDescriptor = assets.openFd(filename.replace("file:///android_asset/", ""))
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()

            if (filename.isEmpty()) return
            mediaPlayer?.isLooping = true
            try {
                mediaPlayer?.prepare()
            } catch (e: IOException) {
                printLog(e)
            }
            mediaPlayer?.start()
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Uses stop rather than pause, so the sound cannot continue in place. It plays again only
     * through playSoundEffect, which builds a new player.
     */
    private fun pauseSoundEffect() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            Log.d("dev", "pauseMedia: ${e.message}")
        }

    }

    /**
     * Does nothing without dbMedia. It starts the audio from wherever dbMedia stands, starts the
     * video, restarts any chosen ambient sound from its beginning, and restarts the seek-bar
     * chain.
     */
    fun playAudio() {
        if (vCM?.dbMedia != null) {
            vCM!!.dbMedia.startAudio()
            if (!isAudio) simpleExoPlayer?.play()

            if (pathFileSoundEffect.isNotEmpty()) playSoundEffect(pathFileSoundEffect)

            isPlay = true
            isPause = false
            updateSeekbar()
        }
    }

    /**
     * The audio is restarted and then moved to the position saved by pauseAudio, a step or a drag.
     * The video does the same with curPosVideo, which pauseVideo, a step or a drag saved.
     */
    private fun resumeAudio() {
        if (vCM != null) {
            vCM?.dbMedia?.let { dbMedia ->
                dbMedia.startAudio()
                dbMedia.seekTo(curPosAudio)

                if (!isAudio) simpleExoPlayer?.apply {
                    play()
                    seekTo(curPosVideo)
                }
            }

            isPause = false
            isPlay = true
        }
        updateSeekbar()
    }

    /**
     * The play icon is set even when nothing is loaded. The position is read before pausing so
     * that resumeAudio returns to the same spot. The ambient sound stops in every case.
     */
    private fun pauseAudio() {
        binding.imvPlay.setImageResource(R.drawable.ic_play_sound)

        try {
            if (vCM?.dbMedia != null) {
                curPosAudio = vCM?.dbMedia!!.currentPosition
                vCM!!.dbMedia.pauseAudio()
                if (!isAudio) pauseVideo()
                isPause = true
                isPlay = false
            }
            pauseSoundEffect()
        } catch (e: Exception) {
            Log.d("dev","pause audio error")
        }
    }

    /**
     * This reschedules itself every 500 ms and keeps the newest Runnable in runnable. A position
     * of -1 ends the chain. An exception, such as a missing dbMedia, also ends it without posting
     * again. A call while a run is pending takes its place, so one chain runs at a time.
     */
    private fun updateSeekbar() {
        try {
            if (runnable != null) handler?.removeCallbacks(runnable!!)
            currPos = vCM?.dbMedia!!.currentPosition
            if (currPos != -1) {
                binding.sbSoundWave.progress = currPos
                // The position is shown as time after multiplying by 1000; for example, 75 shows
                // as 75000 ms.
                binding.tvTimeRunning.text = formatMilliSecond((currPos * 1000).toLong())

                runnable = Runnable {
                    updateSeekbar()
                }
                handler?.postDelayed(runnable!!, 500)
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Only the effect tab shows sliders, and the normal effect hides them. Values come from the
     * module's current effect: amplify appears only when above 0, while rate and pitch always
     * appear. toInt drops fractions, so a rate of 1.8 shows as 1.
     */
    private fun updateViewEditEffect() {
        if (currentTab != TAB_EFFECT) return

        if (effectModelSelected?.id == EFFECT_NORMAL_ID) {
            binding.llEffect.gone()
            return
        }

        lifecycleScope.launch {
            delay(500)
        }
        binding.llEffect.visible()

        vCM?.effectCurrent?.apply {
            // Set amplify
            if (amplify > 0.0f) {
                binding.efAmplify.visible()
                binding.efAmplify.setValue(amplify.toInt().toString())
                binding.efAmplify.setProgress((amplify).toInt())
            } else binding.efAmplify.gone()

            // Set rate
            binding.efQuality.visible()
            binding.efQuality.setValue(rate.toInt().toString())
            binding.efQuality.setProgress((rate).toInt())

            // Set pitch
            binding.efShifting.visible()
            binding.efShifting.setValue(pitch.toString())
            binding.efShifting.setProgress(pitch)
        }
    }

    /**
     * The label starts from the slider's current progress. Every move, from user or code, sets the
     * music stream volume to that index with flags 0, stores it in volume and updates the label.
     */
    private fun controllerVolume() {
        try {
            binding.viewControlVolume.tvVolumeCount.text =
                binding.viewControlVolume.seekbar.progress.toString()

            binding.viewControlVolume.seekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                    volume = progress
                    binding.viewControlVolume.tvVolumeCount.text = progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Same load as the recording flow: each effect object is inserted as a JSON string and its
     * name appended. A JSONException stops at the failing entry.
     */
    private fun insertJsonObjectsToVCM() {
        try {
            val jsonArray = JSONArray(getEffects(this))
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                vCM?.insertEffect(jsonObject.toString())
                listEffectName.add(jsonObject.getString("name"))
            }
        } catch (e: JSONException) {
            printLog(e)
        }
    }

    /**
     * A null path returns early. The video is muted because the sound comes from dbMedia, and it
     * repeats a single item. The closing play call sets playWhenReady back to true after the
     * earlier false.
     */
    fun loadVideoView(path: String?) {
        if (path == null) return
        val mediaItem = MediaItem.fromUri(Uri.parse(path))

        simpleExoPlayer?.pause()
        simpleExoPlayer?.volume = 0f
        simpleExoPlayer?.addMediaItem(mediaItem)
        simpleExoPlayer?.prepare()
        simpleExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        simpleExoPlayer?.playWhenReady = false
        simpleExoPlayer?.addListener(object : Player.Listener {})
        simpleExoPlayer?.play()
    }

    /**
     * Video save: the bundle carries the extracted audio (outputPath), the video path and
     * KEY_SAVE_VIDEO = true, and has no creation time or ambient key. Players pause before the
     * hand-off, and the screen finishes only when opened by collection.
     */
    fun saveVideo(nameFile: String) {
        pauseAudio()
        pauseVideo()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()

        val b = bundleOf()
        b.putInt(KEY_POSITION_EFFECT, vCM!!.playingIndex)
        b.putString(KEY_PATH_VOICE, outputPath)
        b.putString(KEY_INTENT_PATH_VIDEO, pathVideo)
        b.putString(KEY_FILENAME_EFFECT, nameFile)
        b.putString(KEY_DURATION_VOICE, binding.tvDuration.text.toString())
        b.putString(KEY_INTENT_SOUND_EFFECT, pathFileSoundEffect)
        b.putString(KEY_SIZE_VOICE, convertByteToMB(File(path).length()))
        b.putBoolean(KEY_SAVE_VIDEO, true)
        b.putInt(KEY_SIZE_VOLUME, binding.viewControlVolume.seekbar.progress)

        this.startActivitySmooth(Intent(this, SavingActivity::class.java).apply { putExtras(b) })

        try {
            vCM?.dbMedia?.pauseAudio()
            pauseVideo()
            simpleExoPlayer?.apply {
                prepare()
                clearMediaItems()
            }
        } catch (e: Exception) {
            Log.d("dev","onBackPressed: error")
        }

        if (openByCollection) finish()
    }

    /**
     * Switches the layout to video mode and marks the source as non-audio. The view model extracts
     * the audio under the new timeCreate, and the observer in initData reacts to the result.
     */
    private fun initVideo(currPath: String) {
        isAudio = false
        binding.playerView.visible()
        binding.tvTitle.inVisible()
        binding.imvBack.setColorFilter(Color.WHITE)
        timeCreate = System.currentTimeMillis().toString()
        allEffectViewModel.extractAudioFromVideo(this, currPath, timeCreate)
    }

    /**
     * Hiding needs only the panel gone; showing also refreshes the sliders through
     * updateViewEditEffect.
     */
    private fun showLayoutEditEffect(isShow: Boolean = true) {
        if (isShow) {
            binding.llEffect.visible()
            updateViewEditEffect()
        } else {
            binding.llEffect.gone()
        }
    }

    /**
     * The dialog is sized from the screen width: for 1080 px one unit is 10.8, giving 959 px wide
     * and 864 px high. The default name is REC_ plus millis for audio, the video name when known,
     * or VID_ plus millis. Blank input falls back to that default, and "VoiceChanger_" is added in
     * front.
     */
    private fun showDialogSave() {
        binding.frNativeAds.visibility = View.GONE
        @Suppress("DEPRECATION")
        val width = resources.displayMetrics.widthPixels / 100f
        val bindingDialog = DialogSaveFileRecordBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this, R.style.SheetDialog).create()

        dialog.setCancelable(false)
        dialog.setView(bindingDialog.root)
        dialog.show()
        dialog.setOnDismissListener {
            binding.frNativeAds.visibility = View.VISIBLE
        }

        bindingDialog.root.layoutParams.width = (88.88f * width).toInt()
        bindingDialog.root.layoutParams.height = (80f * width).toInt()

        val timeNow = System.currentTimeMillis().toString()
        val nameFile = if (isAudio) "REC_$timeNow"
        else if(nameVideo.isNotEmpty()) nameVideo
        else "VID_$timeNow"

        bindingDialog.input.setText(nameFile)

        bindingDialog.tvCancel.setOnClickListener {
            dialog.cancel()
        }

        bindingDialog.ivDel.setOnClickListener {
            bindingDialog.input.setText("")
        }

        bindingDialog.tvSet.setOnClickListener {
            var name = bindingDialog.input.text.toString().trim()
            if (name == "") name = nameFile

            val nameSave = "VoiceChanger_$name"
            //next interstitial
            if(!isGrantedStorage(this)) {
                binding.rlNative.gone()
                OpenSettingDialog(this, {
                    isOpenSetting = true
                    val uri = Uri.fromParts("package", this.packageName, null)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(intent)
                }).apply {
                    setOnClose {
                        binding.rlNative.visible()
                    }
                }.show()
                return@setOnClickListener
            }
            if (isAudio) {
                showAdsInter {
                    save(nameSave)
                }
            } else showAdsInter {
                saveVideo(nameSave)
            }
        }
    }

    /**
     * These fields are shared by every instance and outlive the activity. effectModelSelected is
     * reset in initData and before leaving, and path and pathFileSoundEffect are cleared in
     * onDestroy.
     */
    companion object {
        const val EFFECT_NORMAL_ID = 0
        const val TAB_EFFECT = 0
        const val TAB_AMBIENT = 1
        var effectModelSelected: EffectModel? = null
        var path = ""
        var pathFileSoundEffect = ""
    }

    /**
     * Set when app settings are opened from the save dialog, and cleared by the next onResume.
     */
    var isOpenSetting = false
}
