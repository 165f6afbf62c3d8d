/*
 * Lets the user type text, pick one of five speech languages, hear it through TextToSpeech, and on
 * Continue turn it into a WAV file that is passed to VoiceEffectActivity. The single tts field
 * holds whichever engine was created last: initTTS makes the preview engine at start, and each
 * Continue press replaces it through start and initTextToSpeech, whose init callback sets the
 * language and calls synthesizeForEffects. That method writes the file off the main thread and
 * then attaches the listener that navigates when synthesis finishes. The flags isClickNext,
 * changeActivity, isSpeaking and isReset coordinate these steps, and native and interstitial ads
 * wrap the screen.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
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
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityTextAudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivityV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter.LanguageDialogModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.LanguageDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.gone
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.hideKeyboard
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedStorage
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.onAvoidDoubleClick
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.openSettingApplication
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.startActivitySmooth
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toastTop
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Locale
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.getCurrentLanguage

/**
 * initView, initData and initListener override hooks of BaseActivityV2, and binding comes from
 * ActivityTextAudioBinding::inflate.
 */
class TextAudioActivity : BaseActivityV2<ActivityTextAudioBinding>(ActivityTextAudioBinding::inflate) {

    /**
     * True while a preview utterance should be playing; it picks the pause or play icon on
     * imvPlayText.
     */
    var isSpeaking = false

    /**
     * Guard that stops start() from beginning a second synthesis while one is pending.
     */
    @JvmField
    var isClickNext = false

    /**
     * Nullable until the first engine is built; speak, fileCreate and both listeners act on
     * whatever engine it holds at call time.
     */
    @JvmField
    var tts: TextToSpeech? = null

    /**
     * Two-letter code turned into Locale(code) for every setLanguage call; set from preferences by
     * initLanguage and from the language dialog.
     */
    @JvmField
    var code = "en"

    /**
     * Set by Continue; the synthesis onDone opens VoiceEffectActivity only while it is true, then
     * clears it so one press gives one launch.
     */
    @JvmField
    var changeActivity = false

    /**
     * When true, onResume empties the text box through initUI; the finished synthesis and initUI
     * reset it to false.
     */
    @JvmField
    var isReset = false

    /**
     * Native ad to render, reused from the shared AdsInter.nativeAll when present, otherwise
     * loaded on demand.
     */
    private var adsNativeView: NativeAd? = null

    /**
     * Marks that app settings were opened from the permission dialog, so onResume re-enables
     * app-open resume exactly once.
     */
    private var isOpenSetting = false

    private val fbAnalytic by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * One empty Bundle shared by both logEvent calls.
     */
    private val params = Bundle()

    /**
     * file URI of the last WAV written by fileCreate; cleared after navigating.
     */
    @JvmField
    var fileUri: Uri? = null
    /**
     * The preview engine is created first so the play button can work as soon as the screen shows.
     */
    override fun initView() {
        initTTS()
        isClickNext = false
        initLanguage()

        if(AdsInter.nativeAll != null) adsNativeView = AdsInter.nativeAll

        // The native slot is shown only when its remote flag is on; otherwise the container is
        // hidden.
        if(AdsInter.native_text_to_audio) loadAdsNativeTextToAudio() else binding.rlNative.gone()

        if(AdsInter.inter_change_screen) {

        }
    }

    override fun initData() {
        fbAnalytic.logEvent("v_ui_texttoaudio_136", params)
    }

    override fun initListener() {
        // System back and imvBack both end in showInterBack, so the ad or dialog logic runs for
        // either.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showInterBack()
            }
        })

        binding.imvBack.onAvoidDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // Continue disables itself at once to block repeated taps; start, the engine callbacks and
        // the synthesis listener re-enable it.
        binding.btnContinue.onAvoidDoubleClick {
            hideKeyboard(it)
            binding.btnContinue.isEnabled = false
            if (!isGrantedStorage()) {
                openSettingScreen()
            }else{
                // Clearing the guard lets start() proceed for this press, and changeActivity makes
                // the finished synthesis open the next screen.
                isClickNext = false
                changeActivity = true
                start()
            }
        }

        binding.llChangeLanguage.onAvoidDoubleClick {
            // The native ad is hidden while the dialog is open and shown again on dismiss.
            binding.frNativeAds.visibility = View.GONE
            val languageDialog = LanguageDialog(this, languages())
            // The choice only changes code and the label; nothing is saved, and the next speak or
            // synthesis applies it through setLanguage.
            languageDialog.setOnClick {
                code = it.code
                binding.imvLanguage.setImageResource(it.icon)
                binding.tvLanguage.text = it.name
            }
            languageDialog.setOnDismissListener {
                binding.frNativeAds.visibility = View.VISIBLE
            }
            languageDialog.show()
        }

        binding.imvPlayText.setOnClickListener{
            hideKeyboard(it)
            if (!isGrantedStorage()) {
                openSettingScreen()
            }else{
                // The play icon toggles with isSpeaking. A finished or stopped utterance resets it
                // through the listener from initTTS; empty text resets it at once.
                isSpeaking = !isSpeaking
                if (isSpeaking) {
                    binding.imvPlayText.setImageResource(R.drawable.ic_pause_new)
                    startSpeak()
                } else {
                    tts!!.stop()
                    binding.imvPlayText.setImageResource(R.drawable.ic_play)
                }
            }
        }

        // While the text box has focus, the parent is told not to intercept touches so the box can
        // scroll its own text; ACTION_SCROLL hands control back and is consumed, other events
        // return false so the EditText still handles them.
        binding.edtContent.setOnTouchListener { v, event ->
            if (binding.edtContent.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        binding.edtContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Counts trimmed text, so "  hi " shows 2/200; the counter only displays the length
            // and sets no limit. Empty text greys out the play icon and the Continue background.
            override fun afterTextChanged(s: Editable?) {
                binding.tvLength.text = "${getContent().length}/200"
                if (getContent().isNotEmpty()) {
                    binding.imvPlayText.setImageResource(R.drawable.ic_play)
                    binding.btnContinue.setBackgroundResource(R.drawable.bg_btn_ok)
                    } else {
                    binding.imvPlayText.setImageResource(R.drawable.ic_play_gray)
                    binding.btnContinue.setBackgroundResource(R.drawable.bg_btn_cancel)
                }
            }
        })
    }

    /**
     * The ad is shown only when consent allows requests, full ads are on and a network exists;
     * otherwise, or on any exception, the slot is cleared and hidden.
     */
    private fun loadAdsNativeTextToAudio() {
        try {
            if (ConsentHelper.getInstance(this).canRequestAds() && AdsInter.isLoadFullAds && AdsInter.haveNetworkConnection(this)) {
                binding.rlNative.visible()
                if (adsNativeView != null) {
                    initViewNative()
                } else {
                    Admob.getInstance().loadNativeAd(this, getString(R.string.native_all), object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            // A freshly loaded ad is stored so later calls to initViewNative reuse
                            // it.
                            adsNativeView = nativeAd
                            initViewNative()
                        }

                        override fun onAdFailedToLoad() {
                            // On failure only the container is emptied; rlNative stays as it was.
                            binding.frNativeAds.removeAllViews()
                        }
                    })
                }
            }else{
                binding.frNativeAds.removeAllViews()
                binding.rlNative.gone()
            }
        }catch (e: Exception) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.gone()
        }
    }

    /**
     * The layout depends on isLoadFullAds, is inflated without a parent and replaces whatever the
     * container held before the ad is bound to it.
     */
    private fun initViewNative() {
        val native = LayoutInflater.from(this).inflate(
            if (!AdsInter.isLoadFullAds) R.layout.ads_native_bot_horizontal
            else R.layout.ads_native_bot_horizontal_new, null
        ) as NativeAdView
        binding.frNativeAds.removeAllViews()
        binding.frNativeAds.addView(native)
        Admob.getInstance().pushAdsToViewCustom(adsNativeView, native)
    }

    /**
     * Codes outside these five leave the layout's default flag and label, while code keeps the
     * unmatched value.
     */
    private fun initLanguage() {
        code = getCurrentCode()
        when {
            code == "en" -> {
                binding.imvLanguage.setImageResource(R.drawable.ic_english)
                binding.tvLanguage.text = getString(R.string.english)

            }
            code == "es" -> {
                binding.imvLanguage.setImageResource(R.drawable.ic_spain)
                binding.tvLanguage.text = getString(R.string.spanish)

            }
            code == "fr" -> {
                binding.imvLanguage.setImageResource(R.drawable.ic_france)
                binding.tvLanguage.text = getString(R.string.french)
            }
            code == "hi" -> {
                binding.imvLanguage.setImageResource(R.drawable.ic_hindi)
                binding.tvLanguage.text = getString(R.string.hindi)
            }
            code == "pt" -> {
                binding.imvLanguage.setImageResource(R.drawable.ic_portugal)
                binding.tvLanguage.text = getString(R.string.portuguese)
            }
        }
    }

    private fun start() {
        // Continue clears isClickNext before each call; it is set once the engine is created. The
        // synthesis outcome, an engine failure or a language failure clears it, except an engine
        // that fails inside its constructor (none installed), which reports before it is set.
        if (!isClickNext) {
            // Empty trimmed text shows a toast and re-enables Continue, because no engine callback
            // will do it.
            if (getContent().isNotEmpty()) {
                fbAnalytic.logEvent("v_ui_texttoaudio_136_next", params)
                loadingDialog.show()
                val content = getContent()
                // Only the directory is passed on; fileCreate builds the file name inside it.
                val path = FileUtils.getDirectoryPath(this)
                initTextToSpeech(content, path)
                isClickNext = true
            } else {
                toastTop(getString(R.string.please_enter_text))
                binding.btnContinue.isEnabled = true
            }
        } else {
            binding.btnContinue.isEnabled = true
        }
    }

    /**
     * With empty text no utterance starts and onDone never fires, so the toggle state, icon and
     * button are reset here.
     */
    private fun startSpeak() {
        if (getContent().isNotEmpty()) {
            speak(getContent())
        } else {
            isSpeaking = false
            binding.imvPlayText.setImageResource(R.drawable.ic_play_gray)
            binding.btnContinue.isEnabled = true
            toastTop(getString(R.string.str_content_null))
        }
    }

    /**
     * Builds a new engine that replaces the preview one in tts, along with its listener. The
     * string argument is passed as the engine name. The init callback either restores the UI after
     * an error or sets the language and goes on to synthesis.
     */
    private fun initTextToSpeech(value: String, dirPath: String) {
        tts = TextToSpeech(this, TextToSpeech.OnInitListener { status ->
            when (status) {
                TextToSpeech.ERROR -> {
                    isClickNext = false
                    loadingDialog.dismiss()
                    binding.btnContinue.isEnabled = true
                    toastTop(getString(R.string.language_is_not_supported))
                }
                TextToSpeech.SUCCESS -> {
                    val result = tts?.setLanguage(Locale(code))
                    // Any result other than missing data or unsupported, such as LANG_AVAILABLE or
                    // LANG_COUNTRY_AVAILABLE, goes on to synthesis.
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        synthesizeForEffects(value, dirPath)
                    } else {
                        toastTop(getString(R.string.language_is_not_supported))
                        isClickNext = false
                        loadingDialog.dismiss()
                        binding.btnContinue.isEnabled = true
                    }
                }
            }
        }, "android.intent.action.TTS_SERVICE")
    }

    /**
     * Preview engine. On init failure it only toasts, and no progress listener is attached.
     */
    private fun initTTS() {
        tts = TextToSpeech(this) { status ->
            if (status == TextToSpeech.ERROR) {
                toastTop(getString(R.string.Oh_no))
                return@TextToSpeech
            }
            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}
                override fun onDone(utteranceId: String) {
                    // Updates are launched on Dispatchers.Main so the view changes run on the main
                    // thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.imvPlayText.setImageResource(R.drawable.ic_play)
                        isSpeaking = false
                        binding.btnContinue.isEnabled = true
                    }
                }

                // A stopped utterance, as when the user taps pause, resets the icon and flags the
                // same way as a finished one.
                override fun onStop(utteranceId: String, interrupted: Boolean) {
                    onDone(utteranceId)
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {
                }
            })
        }
    }

    private fun speak(content: String) {
        // Continue is re-enabled first, and the method returns quietly when no engine exists yet.
        binding.btnContinue.isEnabled = true
        tts?: return
        // The picked language is set, and asked for once more when the engine refuses it.
        var status = tts?.setLanguage(Locale(code))
        if (status == TextToSpeech.LANG_NOT_SUPPORTED || status == TextToSpeech.LANG_MISSING_DATA){
            status = tts?.setLanguage(Locale(code))
        }
        // The current time in milliseconds serves as the utterance id, so each call gets a fresh
        // id.
        val utteranceId = Calendar.getInstance().timeInMillis.toString()
        val bundle = Bundle()
        // STREAM_MUSIC makes playback follow the media volume; QUEUE_ADD puts the text behind
        // anything already queued instead of cutting it off.
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
        if(tts!!.speak(content, TextToSpeech.QUEUE_ADD, bundle, utteranceId) != TextToSpeech.SUCCESS) {
            toastTop(getString(R.string.str_speaking_error_message))
            binding.imvPlayText.setImageResource(R.drawable.ic_play)
            tts!!.stop()
        }
    }

    /**
     * Returns "" for null or empty text or when the file cannot be created; otherwise returns the
     * WAV path and queues synthesis into it. The name uses whole seconds, so 1234567890123 ms
     * gives voice_1234567890.wav, and two calls in the same second reuse one existing file because
     * createNewFile runs only when the file is missing. The returned path can exist before its
     * audio is fully written; completion is reported through the engine's listener.
     */
    @Suppress("SameParameterValue")
    fun fileCreate(inputText: String?, dirPath: String?): String {
        if (inputText.isNullOrEmpty()) {
            return ""
        }
        // create file voice
        val sb = StringBuilder()
        sb.append(String.format("voice_%1\$s", System.currentTimeMillis() / 1000))
        val myPath = "$dirPath/${sb}.wav"
        val params = Bundle()
        // The params bundle carries the text itself as utterance id, while the id argument to
        // synthesizeToFile is the file path.
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, inputText)
        val fileData = File(myPath)
        if (!fileData.exists() && !fileData.createNewFile()) {
            return ""
        }
        tts?.synthesizeToFile(inputText, params, fileData, myPath)
        fileUri = Uri.fromFile(fileData)
        return fileUri?.path ?: ""
    }
    /**
     * path is a local shared by the lambdas: cleared in onPreExecute, set by fileCreate in
     * onBackground, and read by the listener attached in onPostExecute after synthesis has been
     * queued.
     */
    private fun synthesizeForEffects(value: String, dirPath: String) {
        var path = ""
        executeAsync(lifecycleScope, onPreExecute = {
            path = ""
        }, onBackground = {
            path = fileCreate(value, dirPath)
        }, onPostExecute = {
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}

                // Runs on the UI thread. If stop throws, the error UI is shown, but the bundle is
                // still built and navigation still happens when changeActivity is set.
                override fun onDone(utteranceId: String) = runOnUiThread {
                    try {
                        tts!!.stop()
                    } catch (e: Exception) {
                        binding.btnContinue.isEnabled = true
                        loadingDialog.dismiss()
                        toastTop(getString(R.string.str_speaking_error_message))
                    }
                    val bundle = Bundle()
                    bundle.putString(Constants.KEY_PATH_VOICE, path)
                    // The receiving screen gets the WAV path and a tag naming this screen as the
                    // caller.
                    bundle.putString(Constants.KEY_SCREEN_INTO_VOICE_EFFECTS, "TextAudioActivity")
                    if (changeActivity) {
                        val intent = Intent(this@TextAudioActivity, VoiceEffectActivity::class.java)
                        intent.putExtras(bundle)
                        startActivitySmooth(intent)
                        changeActivity = false
                        fileUri = null
                    }
                    // Every flag and control is reset whether or not navigation happened, so the
                    // next Continue press can start a new synthesis.
                    isClickNext = false
                    isReset = false
                    loadingDialog.dismiss()
                    binding.btnContinue.isEnabled = true
                    binding.imvPlayText.setImageResource(R.drawable.ic_play)
                }

                // A synthesis error clears the guard and restores the UI without navigating.
                override fun onError(utteranceId: String) = runOnUiThread {
                    isClickNext = false
                    loadingDialog.dismiss()
                    binding.btnContinue.isEnabled = true
                    toastTop(getString(R.string.str_speaking_error_message))
                }
            })
        })
    }

    override fun onResume() {
        super.onResume()
        // After a return from app settings, app-open resume is switched back on for this activity,
        // undoing openSettingScreen.
        if (isOpenSetting) {
            isOpenSetting = false
            AppOpenManager.getInstance().enableAppResumeWithActivity(TextAudioActivity::class.java)
        }
        if (isReset) initUI()
    }

    private fun getContent(): String {
        return binding.edtContent.text?.trim().toString()
    }

    /**
     * Built fresh on each open, with only the entry matching the current code marked as selected.
     */
    private fun languages(): List<LanguageDialogModel> {
        val list: ArrayList<LanguageDialogModel> = arrayListOf()
        list.add(LanguageDialogModel("en", R.drawable.ic_english, getString(R.string.english), false))
        list.add(LanguageDialogModel("fr", R.drawable.ic_france, getString(R.string.french), false))
        list.add(LanguageDialogModel("es", R.drawable.ic_spain, getString(R.string.spanish), false))
        list.add(LanguageDialogModel("pt", R.drawable.ic_portugal, getString(R.string.portuguese), false))
        list.add(LanguageDialogModel("hi", R.drawable.ic_hindi, getString(R.string.hindi), false))
        for (item in list) item.isSelected = item.code == code
        return list
    }

    private fun getCurrentCode(): String {
        var code = "en"
        try {
            // Keeps the first two characters of the saved locale string, e.g. "es_ES" gives "es";
            // any exception, such as a string too short, keeps "en".
            code = sharePref.getCurrentLanguage()?.locale.toString().substring(0, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return code
    }

    private fun initUI() {
        binding.edtContent.setText("")
        isReset = false
    }

    /**
     * The native ad is hidden under the dialog. Confirming marks isOpenSetting, stops app-open ads
     * on resume for this activity until onResume turns them back on, and opens app settings; the
     * ad comes back only if its flag is on.
     */
    private fun openSettingScreen() {
        binding.rlNative.gone()
        val dialog = OpenSettingDialog(this) {
            isOpenSetting = true
            AppOpenManager.getInstance().disableAppResumeWithActivity(TextAudioActivity::class.java)
            openSettingApplication()
            if (AdsInter.native_text_to_audio) {
                binding.rlNative.visible()
            }
        }
        dialog.setOnClose {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Three outcomes: an interstitial when network, consent, a loaded and ready ad and both flags
     * all hold; otherwise, with full ads on, a back-home dialog; otherwise the screen just closes.
     */
    private fun showInterBack() {
        if (AdsInter.haveNetworkConnection(this) && ConsentHelper.getInstance(this).canRequestAds()
            && AdsInter.inter_back != null && AdsInter.checkInterReady()
            && AdsInter.isLoadFullAds && AdsInter.is_load_inter_back) {
            Admob.getInstance().showInterAds(this, AdsInter.inter_back, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    // onNextAction is where the screen finishes after the interstitial.
                    finish()
                }

                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    // The shown ad is discarded, a new one starts loading and timeLast records
                    // when this one was closed.
                    AdsInter.inter_back = null
                    AdsInter.loadInterBack(this@TextAudioActivity)
                    AdsInter.timeLast = System.currentTimeMillis()
                }
            })
        } else if (AdsInter.isLoadFullAds) {
            binding.rlNative.gone()
            showDialogBackHome(object : ICallBackCheck {
                override fun check(isCheck: Boolean) {
                    // The dialog callback only brings the native slot back, under the same
                    // network, consent and flag checks used elsewhere.
                    if (AdsInter.haveNetworkConnection(this@TextAudioActivity) && ConsentHelper.getInstance(this@TextAudioActivity).canRequestAds() && AdsInter.native_text_to_audio) binding.rlNative.visible()
                }
            })
        }else{
            finish()
        }
    }
}
