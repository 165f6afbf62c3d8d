/*
 * Finishes saving a recording with a chosen voice effect, then shows the saved file with share,
 * rename, ringtone and preview actions. initData reads the recording and effect choices from the
 * intent and prepares the VoiceChangerModule, and initListener then asks it to save the effect.
 * Its success callback takes one of three paths: a plain audio result shown at once by initUi, a
 * mix with an ambient sound through startMixing, or muxing the audio into a video through
 * saveVideoEffect; a mix started for a video also ends in saveVideoEffect. The canBack flag is
 * shared by all these paths and blocks the return to MainActivity while a step is still running.
 * Native and interstitial ads surround the screen, and the native ad frame is hidden while any
 * dialog is open.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.save

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.Input
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySavingBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogPermissionRingtones
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRateApp
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRename
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogSetRingtones
import com.gallanex.soundeffects.controller.magiccall.voice.library.VoiceChangerModule
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseCallback
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.AudioStudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PhoneState
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.RingtoneUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Util
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkSystemWritePermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.shareFileProject
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toastTop
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import zeroonezero.android.audio_mixer.AudioMixer
import zeroonezero.android.audio_mixer.input.AudioInput
import zeroonezero.android.audio_mixer.input.BlankAudioInput
import zeroonezero.android.audio_mixer.input.GeneralAudioInput
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRating

class SavingActivity : BaseActivityV2<ActivitySavingBinding>(ActivitySavingBinding::inflate) {

    /**
     * Supplies the path of an ambient sound and loads the AudioModel of a saved file by its base
     * name.
     */
    val viewModel: AudioStudioViewModel by viewModels()

    /**
     * Kept as a field so the rename callback can dismiss the dialog that created it.
     */
    private var dialogRename: DialogRename? = null


    /**
     * Stays empty; it is only sent as the parameters of the screen's analytics event.
     */
    private val params: Bundle = Bundle()

    var audioModel: AudioModel? = null

    /**
     * A percentage; startMixing scales it by 0.01, so 80 becomes a mixer volume of 0.8f.
     */
    private var volume = 0

    private var audioMixer: AudioMixer? = null

    private var vCM: VoiceChangerModule? = null
    private var path = ""
    /**
     * Index of the effect to apply; initData maps an incoming -1 to 0.
     */
    private var pos = 0

    /**
     * Guards backToMain. It is false while mixing or muxing runs and set to true when a path
     * finishes or fails.
     */
    var canBack = false

    private var fileName: String = ""
    private var duration = ""
    private var size = ""

    private var pathSoundEffect = ""
    private var dateCreate = ""
    /**
     * Sources for the ambient mix, filled in order: the effect output first, then the ambient
     * sound.
     */
    val inputs: ArrayList<Input> = ArrayList<Input>()
    /**
     * Where startMixing writes the mp3; initUi later strips the directory and extension from it to
     * find the model.
     */
    private var outputPath = ""
    private var newFileName = ""
    /**
     * from and to hold the rename source and target between rename() and onActivityResult, which
     * finishes the rename on newer Android versions.
     */
    private var from: File? = null
    private var to: File? = null
    private var isRename = false
    /**
     * The MediaStore URIs passed to the write request; the list is cleared before each rename.
     */
    private var uris: ArrayList<Uri?> = ArrayList()

    /**
     * True for an audio-only result. initData resets it from whether a video path came in, and it
     * selects output locations and the icon.
     */
    private var isAudio = true
    private var outputPathVideo = ""
    private var pathVideo = ""

    private var isGoneNative = false

    /**
     * Runs each time PreviewActivity returns. If the app is not rated yet and the back count is 2,
     * 4, 6 or 8, the rate dialog shows, and its dismiss listener raises the count. Otherwise the
     * count is raised here. Starting unrated at 2: the dialog shows and the count becomes 3, the
     * next return raises it to 4, and the one after that shows the dialog again.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val countBack = PreferencesUtils.getCountBack(this)
            if (
                !PreferencesUtils.isRate(this)
                && (countBack == 2
                        || countBack == 4
                        || countBack == 6
                        || countBack == 8)
            ) {
                showDialogRate()
            } else {
                PreferencesUtils.increaseCountBack(this)
            }
        }


    private val fbAnalytic: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    override fun initView() {
        // Reuses a native ad already held in AdsInter.nativeAll when one exists, so
        // loadAdsNativeSave can show it without a new request.
        if (AdsInter.native_save) {
            if (AdsInter.nativeAll != null) {
                adsNativeView = AdsInter.nativeAll
            }
            loadAdsNativeSave()
        } else {
            binding.rlNative.gone()
        }
        // Preloads the interstitial that showAdsInter uses before it opens the preview.
        if (AdsInter.inter_change_screen == true) {
            AdsInter.loadAdsInterVoiceEffect(this, true)
        }
    }

    override fun initData() {
        try {
            path = intent.getStringExtra(Constants.KEY_PATH_VOICE).orEmpty()
            // An effect position of -1 is treated as the first effect, 0.
            pos = when (intent.getIntExtra(Constants.KEY_POSITION_EFFECT, 0)) {
                -1 -> 0
                else -> intent.getIntExtra(Constants.KEY_POSITION_EFFECT, 0)
            }
            fileName = intent.getStringExtra(Constants.KEY_FILENAME_EFFECT).orEmpty()
            duration = intent.getStringExtra(Constants.KEY_DURATION_VOICE).orEmpty()
            size = intent.getStringExtra(Constants.KEY_SIZE_VOICE).orEmpty()
            pathSoundEffect =
                intent.getStringExtra(Constants.KEY_INTENT_SOUND_EFFECT).orEmpty()
            dateCreate = intent.getStringExtra(Constants.KEY_CREATE_TIME_EFFECT).orEmpty()
            intent.extras?.let {
                volume = it.getInt(Constants.KEY_SIZE_VOLUME)
                // Provisional only: the next statements overwrite isAudio from whether a video
                // path was passed.
                isAudio = !it.getBoolean(Constants.KEY_SAVE_VIDEO, false)
            }
            intent.getStringExtra(Constants.KEY_INTENT_PATH_VIDEO)?.let {
                pathVideo = it
            }
            // A non-empty video path means the effect audio will be muxed into that video, so the
            // result is not audio-only.
            isAudio = pathVideo.isEmpty()
            vCM = VoiceChangerModule(this)
            // A plain audio save uses the module's output directory. When the effect output will
            // still be mixed or muxed, it uses the cache directory instead, because it is only an
            // intermediate file.
            if (pathSoundEffect.isEmpty() && isAudio) {
                vCM?.createOutputDir()
            } else {
                vCM?.createOutputCacheDir()
            }
            vCM?.setPath(path)
            vCM?.createDBMedia()
            // Registers every effect from the JSON array with the module. A malformed entry stops
            // the loop and is only logged.
            try {
                val array = JSONArray(Constants.getEffects(this))
                for (i in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    vCM?.insertEffect(jsonObject.toString())
                }
            } catch (e: JSONException) {
                printLog(e)
            }
            fbAnalytic.logEvent("v_ui_saving_136", params)
        } catch (e: java.lang.Exception) {
            printLog(e)
        }
    }

    override fun initListener() {
        onBackPressedDispatcher.addCallback(
            this@SavingActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showInterBack()
                }
            })
        binding.frNativeAds.gone()
        // The loading dialog stays up until initUi, onError or the video callbacks dismiss it.
        loadingDialog.show()
        try {
            // Success branches on the intent extras. An ambient sound path leads to mixing,
            // otherwise a video path leads to muxing, and otherwise initUi runs at once. When both
            // are set, the ambient branch runs first, and the mix's onEnd then muxes it into the
            // video because isAudio is false.
            vCM?.saveEffect(pos, fileName, object : BaseCallback {
                override fun onSuccess() {
                    if (pathSoundEffect.isNotEmpty()) {
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                // Back navigation is blocked until the mix and any mux finish.
                                canBack = false
                                // Reads the durations of the effect output, expected in the cache
                                // directory as fileName plus .wav, and of the ambient file, so
                                // both can be listed as mixer inputs.
                                val mmr = MediaMetadataRetriever()
                                val uriAudioEffect: Uri? =
                                    Uri.fromFile(File(cacheDir, "$fileName.wav"))
                                mmr.setDataSource(
                                    this@SavingActivity,
                                    uriAudioEffect
                                )
                                val durationStrAudio = mmr
                                    .extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                    )
                                // The retriever reports milliseconds and Input's durationUs takes
                                // microseconds, so a 3500 ms effect gives 3,500,000.
                                val durationUsAudioEffect = (durationStrAudio!!.toInt() * 1000).toLong()

                                // Strips the asset URL prefix so that only the asset-relative name
                                // of the ambient sound is passed to getPathAmbient.
                                val pathSound = viewModel.getPathAmbient(
                                    pathSoundEffect.replace(
                                        "file:///android_asset/ambient_sound/", ""
                                    )
                                )

                                val uriAmbient: Uri? = Uri.fromFile(File(pathSound))
                                mmr.setDataSource(this@SavingActivity, uriAmbient)
                                val durationStrAmbient = mmr
                                    .extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                    )
                                val durationUsAmbient = (durationStrAmbient!!.toInt() * 1000).toLong()

                                mmr.release()
                                inputs.add(
                                    Input(
                                        uriAudioEffect,
                                        durationUsAudioEffect
                                    )
                                )
                                inputs.add(
                                    Input(
                                        uriAmbient,
                                        durationUsAmbient
                                    )
                                )
                                // Called from the IO dispatcher, so building the mixer and
                                // starting it happen off the main thread.
                                startMixing()
                            }
                        }
                    } else if (pathVideo.isNotEmpty()) {
                        canBack = false
                        isAudio = false
                        saveVideoEffect(
                            pathVideo,
                            File(cacheDir, "$fileName.wav").path
                        )
                    }
                    // The mix and mux paths call initUi themselves when they end, so the early
                    // return keeps initUi from running before their output exists.
                    if (pathSoundEffect.isNotEmpty() || pathVideo.isNotEmpty()) {
                        return
                    }
                    initUi()
                }

                override fun onError() {
                    // A failed save lets the user leave and shows the ad frame again.
                    canBack = true
                    loadingDialog.dismiss()
                    binding.frNativeAds.visible()
                }
            })
        } catch (e: Exception) {
            Log.e("TAG", "initListener: error", e)
        }

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnShare.onAvoidDoubleClick {
            // Stops the app-open ad from showing when the user comes back from the share sheet;
            // onResume turns it back on.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(SavingActivity::class.java)
            audioModel?.let {
                shareFileProject(this@SavingActivity, it.path)
            }
        }

        binding.btnRename.onAvoidDoubleClick {
            rename(audioModel!!)
        }

        binding.btnRingtone.onAvoidDoubleClick {
            ringtone(audioModel!!)

        }

        binding.clItem.onAvoidDoubleClick {
            // The preview opens through startForResult so that the rate-prompt counting runs on
            // return. The video flag tells PreviewActivity to treat the file as a video.
            showAdsInter {
                val intent = Intent(this, PreviewActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable(Constants.KEY_PREVIEW_FILE, audioModel)
                    if (!isAudio) {
                        putBoolean(Constants.KEY_PREVIEW_VIDEO, true)
                    }
                }
                intent.putExtras(bundle)
                startForResult.launch(intent)
            }
        }
    }


    private fun showDialogRate() {
        binding.frNativeAds.gone()
        val dialog = DialogRateApp(this)
        // A 5-star rating starts the Play in-app review flow, and the app is marked as rated only
        // once that flow succeeds, or at once if the review request fails. Any other rating marks
        // it rated immediately and shows a thank-you toast.
        dialog.setOnRating { rating ->
            try {
                if (rating == 5) {
                    val reviewManager = ReviewManagerFactory.create(this)
                    val requestReviewFlow = reviewManager.requestReviewFlow()
                    requestReviewFlow.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            val reviewInfo = request.result
                            val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                            flow.addOnSuccessListener {
                                PreferencesUtils.forceRate(this)
                                dialog.dismiss()
                            }
                        } else {
                            PreferencesUtils.forceRate(this)
                            dialog.dismiss()
                        }
                    }
                } else {
                    PreferencesUtils.forceRate(this)
                    dialog.dismiss()
                    toastTop(this, getString(R.string.string_thank_for_rate))
                }
            } catch (e: Exception) {
                printLog(e)
            }
        }
        // Each dismissal raises the back count, so the next multiple of two is reached after two
        // more returns.
        dialog.setOnDismissListener {
            PreferencesUtils.increaseCountBack(this)
            binding.frNativeAds.visible()
        }
        dialog.show()
    }


    override fun onResume() {
        super.onResume()
        // Undoes the disable done before sharing or opening system settings.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(SavingActivity::class.java)
    }


    // Rename
    private fun rename(item: AudioModel) {
        // Builds the new name from the typed name plus the text after the last underscore of the
        // current path, kept in the same folder. For example, /dir/Voice_123.mp3 renamed to Hi
        // becomes /dir/Hi_123.mp3. The dialog's second value is rejected when it equals the
        // current base name.
        try {
            dialogRename =
                DialogRename(this, true, item.fileName) { name: String, type: String ->
                    if (name.trim() == "") {
                        toastTop(this, getString(R.string.please_enter_text))
                    } else if (FilenameUtils.getBaseName(item.fileName) == type) {
                        toastTop(this, getString(R.string.this_audio_already_exists))
                    } else {

                        audioModel?.path?.let { modelPath ->
                            from = File(modelPath)
                            val nameSuffix = from.toString()
                                .substring(from.toString().lastIndexOf("_") + 1)
                            val folderPath = from.toString()
                                .substring(0, from.toString().lastIndexOf("/"))
                            newFileName = name + "_" + nameSuffix
                            to = File(folderPath, newFileName)
                            // Also published on StudioActivity's shared from and to fields.
                            StudioActivity.from = from
                            StudioActivity.to = to
                            fileName = newFileName.replace(".wav", "")
                            // Up to Android 10 the file is renamed directly. Later versions first
                            // need a MediaStore write grant, and the rename runs in
                            // onActivityResult once it is given.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                loadingDialog.show()
                                if (from?.renameTo(to!!) == true) {
                                    isRename = true
                                    toastTop(
                                        this, getString(R.string.Successfully)
                                    )
                                    updateAudioModel()
                                    loadingDialog.dismiss()
                                } else {
                                    toastTop(this, getString(R.string.error_file))
                                    loadingDialog.dismiss()
                                }
                            } else {
                                // Looks up the MediaStore ID for the file path. If the lookup
                                // fails, the ID falls back to 0 and the URI is built with it
                                // anyway.
                                val id = from?.absolutePath?.let { pathName ->
                                    getFilePathToMediaID(pathName, this)
                                }
                                val contentUri: Uri = MediaStore.Audio.Media
                                    .getContentUri("external")
                                val currentUri: Uri = ContentUris
                                    .withAppendedId(contentUri, id ?: 0L)
                                uris.clear()
                                uris.add(currentUri)
                                requestRenamePermission(uris)
                            }
                            dialogRename?.dismiss()
                        }
                    }
                }
            dialogRename?.setOnDismissListener {
                binding.frNativeAds.visible()
                isGoneNative = false
            }
            binding.frNativeAds.gone()
            dialogRename?.show()
        } catch (e: Exception) {
            printLog(e)
        }
    }

    // Set Ringtone

    private fun ringtone(item: AudioModel) {
        // Setting a ringtone needs the write-settings permission. Without it, a dialog sends the
        // user to the system screen that grants it.
        if (checkSystemWritePermission(this)) {
            val ringtones =
                DialogSetRingtones(this, true) { state: PhoneState ->
                    val path = audioModel?.path ?: ""

                    when (state) {
                        // Each phone state maps to the type string RingtoneUtil expects. The path
                        // is read from audioModel when the choice is made, so a rename made before
                        // then is picked up.
                        PhoneState.STATE_RINGTONE -> RingtoneUtil.setAsRingtoneOrNotification(
                            this, File(path), "TYPE_RINGTONE"
                        )

                        PhoneState.STATE_ALARM -> RingtoneUtil.setAsRingtoneOrNotification(
                            this, File(path), "TYPE_ALARM"
                        )

                        PhoneState.STATE_NOTIFICATION -> RingtoneUtil.setAsRingtoneOrNotification(
                            this, File(path), "TYPE_NOTIFICATION"
                        )

                        else -> {}
                    }
                }
            ringtones.setOnDismissListener {
                binding.frNativeAds.visible()
                isGoneNative = false
            }
            binding.frNativeAds.gone()
            ringtones.show()
        } else {
            // The flag is stored in Constants, outside this class.
            Constants.checkResumePermissionRingtone = true
            val dialogPermissionRingtones =
                DialogPermissionRingtones(this, true) {
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent.setData(Uri.parse("package:com.gallanex.soundeffects.controller.magiccall.voice"))
                    // Stops the app-open ad from appearing when the user returns from system
                    // settings.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(SavingActivity::class.java)
                    startActivity(intent)
                }
            dialogPermissionRingtones.setOnDismissListener {
                binding.frNativeAds.visible()
            }
            binding.frNativeAds.gone()
            dialogPermissionRingtones.show()
        }
    }


    private fun backToMain() {
        // Starts MainActivity and closes every activity in the task, but only once saving has
        // settled. Otherwise it shows a toast asking the user to wait.
        if (canBack) {
            val intent = Intent(
                this@SavingActivity, MainActivity::class.java
            )
            startActivity(intent)
            finishAffinity()
        } else {
            toastTop(this, getString(R.string.str_crate_file_waiting))
        }
    }

    /**
     * Loads the saved file's model by its base name and shows its name, duration, size and icon.
     * The base name comes from the path that was written: the mix output for an ambient mix, the
     * mp4 for a video, or fileName for plain audio. Removing the directory prefix and
     * EXTENSION_LENGTH characters turns dir/Song.mp3 into Song. It then allows leaving and calls
     * Util.deleteCache. On an exception, it only dismisses the loading dialog and shows the ad
     * frame.
     */
    fun initUi() {
        try {
            audioModel = if (isAudio) {
                if (pathSoundEffect.isNotEmpty()) {
                    viewModel.getCurrentAudioModel(
                        this,
                        outputPath.replace(FileUtils.getDir().path + "/", "").run {
                            substring(0, length - EXTENSION_LENGTH)
                        })
                } else {
                    viewModel.getCurrentAudioModel(this, fileName)
                }
            } else {
                viewModel.getCurrentAudioModel(
                    this,
                    outputPathVideo.replace(FileUtils.getDir().path + "/", "").run {
                        substring(0, length - EXTENSION_LENGTH)
                    })
            }
            audioModel?.let {
                binding.tvName.text = it.fileName + "." + it.type
                binding.tvDetail.text =
                    it.duration + " - " + DateUtils.convertByteToMB(
                        it.size.toLong()
                    )
                if (isAudio) {
                    // Audio and video results get different thumbnail images.
                    binding.imvAvt.setImageResource(R.drawable.img_video_brown)
                } else {
                    binding.imvAvt.setImageResource(R.drawable.img_camera_new)
                }
            }
            loadingDialog.dismiss()
            binding.frNativeAds.visible()
            canBack = true
            Util.deleteCache(this)
        } catch (e: Exception) {
            loadingDialog.dismiss()
            binding.frNativeAds.visible()
            printLog(e)
        }
    }
    /**
     * Mixes every entry in inputs into one mp3, running in parallel with looping turned on.
     * Entries with a URI play at volume percent times 0.01, and entries without one become a
     * BlankAudioInput. An audio-only result goes straight to the public directory as fileName plus
     * .mp3. For a video, the mix goes to a time-stamped cache file that becomes the video's
     * soundtrack.
     */
    fun startMixing() {
        try {
            outputPath =
                if (isAudio) FileUtils.getDir().path + "/" + fileName + ".mp3"
                else cacheDir.path + "/" + System.currentTimeMillis() + "_audio_effect" + ".mp3"

            audioMixer = AudioMixer(outputPath)
            for (input in inputs) {
                val audioInput: AudioInput

                if (input.uri != null) {
                    audioInput = GeneralAudioInput(this, input.uri!!, null)
                    audioInput.setVolume((volume * 0.01).toFloat())
                } else {
                    audioInput = BlankAudioInput(5000000)
                }
                audioMixer?.addDataSource(audioInput)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        audioMixer?.setLoopingEnabled(true)
        audioMixer?.setMixingType(AudioMixer.MixingType.PARALLEL)
        audioMixer?.setProcessingListener(object :
            AudioMixer.ProcessingListener {
            override fun onProgress(progress: Double) {}
            // For a video, the mixed mp3 becomes the soundtrack through saveVideoEffect, so
            // canBack drops back to false until muxing ends. The mixer has released its inputs and
            // output before it calls onEnd, on its own thread, where release() would wait on itself.
            override fun onEnd() {
                canBack = true
                // Switches to the main thread before touching views or starting the video mux.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (!isAudio) {
                        canBack = false
                        isAudio = false
                        saveVideoEffect(pathVideo, outputPath)
                    } else {
                        initUi()
                        loadingDialog.dismiss()
                        binding.frNativeAds.visible()
                    }
                }
            }
        })
        try {
            audioMixer?.start()
            audioMixer?.processAsync()
        } catch (e: IOException) {
            // If starting fails, the mixer is released and no completion callback follows.
            audioMixer?.release()
        }
    }

    /**
     * Queries the MediaStore files table for rows whose DATA column equals the path and returns
     * the _ID of the last matching row. It returns 0 when nothing matches or the cursor is null.
     */
    private fun getFilePathToMediaID(songPath: String, context: Context): Long {
        var id: Long = 0
        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Audio.Media.DATA
        val selectionArgs = arrayOf(songPath)
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val cursor = cr.query(uri, projection, "$selection=?", selectionArgs, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") val idS =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                id = idS.toLong()
            }
            cursor.close()
        }
        return id
    }

    /**
     * Asks the user for write access to the given MediaStore items through the system dialog. The
     * answer arrives in onActivityResult with REQUEST_RENAME. Below Android 11 nothing happens.
     */
    private fun requestRenamePermission(uris: ArrayList<Uri?>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val editRequest = MediaStore.createWriteRequest(
                contentResolver, uris as List<Uri>
            )
            try {
                startIntentSenderForResult(
                    editRequest.intentSender,
                    Constants.REQUEST_RENAME,
                    null,
                    0,
                    0,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } catch (e: IntentSender.SendIntentException) {
                printLog(e)
            }
        }
    }

    /**
     * Finishes a rename after the write grant, using the from and to files prepared in rename().
     * Results for other requests, or a denied request, are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_RENAME && resultCode == RESULT_OK) {
            loadingDialog.show()
            binding.frNativeAds.gone()
            if (from?.renameTo(to!!) == true) {
                isRename = true
                toastTop(
                    this, getString(R.string.Successfully)
                )
                updateAudioModel()
            } else {
                toastTop(this, getString(R.string.error_file))
            }
            loadingDialog.dismiss()
            binding.frNativeAds.visible()
        }
    }

    // Reloads the renamed file's model and shows it
    private fun updateAudioModel() {
        // Removes EXTENSION_LENGTH characters from newFileName to get the base name to look up, so
        // Hi_123.mp3 becomes Hi_123.
        audioModel = viewModel.getCurrentAudioModel(
            this,
            newFileName.run {
                substring(
                    0, length - EXTENSION_LENGTH
                )
            })
        audioModel?.let {
            binding.tvName.text = it.fileName + "." + it.type
            binding.tvDetail.text =
                it.duration + " - " + DateUtils.convertByteToMB(
                    it.size.toLong()
                )
            if (isAudio) {
                binding.imvAvt.setImageResource(R.drawable.img_video_brown)
            } else {
                binding.imvAvt.setImageResource(R.drawable.img_camera_new)
            }
        }
    }
    /**
     * Puts audioPath into the video as its music track and writes an mp4 named after fileName in
     * the public directory. initUi then finds that mp4 through outputPathVideo, because isAudio is
     * false on this path. Both success and failure allow leaving the screen.
     */
    fun saveVideoEffect(pathVideo: String, audioPath: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            outputPathVideo = FileUtils.getDir().path + "/" + fileName + ".mp4"
            EpEditor.music(
                pathVideo,
                audioPath,
                outputPathVideo,
                0f,
                0.7f,
                object : OnEditorListener {
                    override fun onSuccess() {
                        initUi()
                        canBack = true
                    }

                    override fun onFailure() {
                        loadingDialog.dismiss()
                        binding.frNativeAds.visible()
                        canBack = true
                    }

                    override fun onProgress(progress: Float) {}
                })
        }
    }

    /**
     * The native ad to show; initView may fill it from AdsInter.nativeAll before any request is
     * made.
     */
    private var adsNativeView: NativeAd? = null
    private fun loadAdsNativeSave() {
        try {
            // The ad area shows only with ad consent and a network connection. An ad that is
            // already held is shown right away, and otherwise a new one is requested. On any
            // failure or exception the frame is cleared and the area hidden.
            if (ConsentHelper.getInstance(this).canRequestAds()
                && AdsInter.haveNetworkConnection(this)
            ) {
                binding.rlNative.visible()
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

                        override fun onAdFailedToLoad() {
                            binding.frNativeAds.removeAllViews()
                        }
                    })

            } else {
                binding.frNativeAds.removeAllViews()
                binding.rlNative.gone()
            }
        } catch (e: java.lang.Exception) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }
    }

    private fun initViewNative() {
        // Chooses the ad layout by AdsInter.isLoadFullAds, then swaps the inflated view into the
        // frame and binds the held ad to it.
        val adView: View = LayoutInflater
            .from(this)
            .inflate(
                if (!AdsInter.isLoadFullAds) R.layout.ads_native_bot_horizontal
                else R.layout.ads_native_bot_horizontal_new, null
            )
        val nativeAdView = adView as NativeAdView
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, nativeAdView)
    }

    override fun onDestroy() {
        super.onDestroy()
        canBack = true
    }

    /**
     * Runs func after an interstitial when consent, network, readiness and the change-screen
     * switch all allow one, and runs it directly otherwise. When the user closes the ad, the used
     * ad is cleared, a new one starts loading, and the time of the last ad is recorded.
     */
    private fun showAdsInter(func: () -> Unit) {
        if (ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.haveNetworkConnection(this)
            && AdsInter.checkInterReady()
            && AdsInter.inter_change_screen
        ) {
            Admob.getInstance().showInterAds(this,
                AdsInter.interVoiceEffect, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        func()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        AdsInter.interVoiceEffect = null
                        AdsInter.loadAdsInterVoiceEffect(this@SavingActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })
        } else {
            func()
        }
    }

    /**
     * The back interstitial has stricter checks: a loaded back ad, full ads and its own remote
     * switch are also required. Either way the flow ends in backToMain, which may still refuse
     * while saving runs.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.inter_back != null
            && AdsInter.checkInterReady()
            && AdsInter.isLoadFullAds
            && AdsInter.is_load_inter_back
        ) {
            Admob.getInstance().showInterAds(this,
                AdsInter.inter_back, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        backToMain()
                    }

                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        AdsInter.inter_back = null
                        AdsInter.loadInterBack(this@SavingActivity)
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                })

        } else {
            backToMain()
        }
    }

    companion object {

        /**
         * The length of a dot plus a three-letter extension such as .mp3, .wav or .mp4, removed to
         * get a base name.
         */
        internal const val EXTENSION_LENGTH = 4
    }

}
