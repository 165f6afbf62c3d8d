/*
 * Loads data for the voice-effect screen and extracts a video's audio. Effects are parsed
 * synchronously from a JSON asset. Ambient sounds and audio extraction run on the IO dispatcher
 * inside viewModelScope and post their results to LiveData on the main thread, so they are
 * cancelled when the view model is cleared. isLoading covers only the ambient-sound load.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.EffectModel
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundEffectModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Util
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer

class VoiceEffectViewModel : ViewModel() {

    val listAmbientSound = MutableLiveData<List<SoundEffectModel>>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Private and mutable, exposed read-only through isLoadSuccess, so only extraction posts to
     * it.
     */
    private val loadSuccess = MutableLiveData<Boolean>()

    fun isLoadSuccess(): LiveData<Boolean> = loadSuccess

    /**
     * The entries of effects.json in order; empty when the asset can't be read.
     */
    fun getAllSoundEffects(context: Context): List<EffectModel> {
        val json = Constants.getEffects(context) ?: return emptyList()
        return Gson().fromJson(json, Array<EffectModel>::class.java).toList()
    }

    /**
     * Lists assets/ambient_sound, copies each sound to the app's music folder (where saving looks
     * for it to mix) and posts the list.
     */
    fun getListAmbientSound(context: Context) {
        // The application context is what the IO work receives, so that work holds no activity
        // after the screen closes.
        val appContext = context.applicationContext
        isLoading.value = true
        viewModelScope.launch {
            // If the load throws, isLoading stays true, because the exception skips the next line.
            listAmbientSound.value = withContext(Dispatchers.IO) { loadAmbientSounds(appContext) }
            isLoading.value = false
        }
    }

    private fun loadAmbientSounds(context: Context): List<SoundEffectModel> {
        Util.copyAssets(context)
        // Sorted so the indexes used as ids are the same on every load; orEmpty turns a null
        // listing into no sounds.
        val names = context.assets.list(AMBIENT_FOLDER).orEmpty().sorted()
        // For rain_forest.mp3 this gives id = its index, title Rain forest, icon
        // ambient_icon/rain_forest.png and sound ambient_sound/rain_forest.mp3, both under
        // Constants.pathAccess. A name without a dot is used whole.
        return names.mapIndexed { index, name ->
            val base = name.substringBeforeLast('.')
            SoundEffectModel(
                index,
                base.replace('_', ' ').replaceFirstChar { it.uppercase() },
                Constants.pathAccess + "$AMBIENT_ICON_FOLDER/$base.png",
                false,
                Constants.pathAccess + "$AMBIENT_FOLDER/$name"
            )
        }
    }

    /**
     * Copies the video's audio track, as it is, to "<cacheDir>_<timeCreate>_audio.m4a", then posts
     * true; false when the video has no audio track or it can't be copied.
     */
    fun extractAudioFromVideo(context: Context, videoPath: String, timeCreate: String) {
        val appContext = context.applicationContext
        // With cacheDir /data/x/cache and timeCreate 123, this is /data/x/cache_123_audio.m4a.
        val output = context.cacheDir.path + "_" + timeCreate + "_audio.m4a"
        viewModelScope.launch {
            loadSuccess.value = withContext(Dispatchers.IO) { extractAudio(appContext, videoPath, output) }
        }
    }

    private fun extractAudio(context: Context, videoPath: String, output: String): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            // URI strings are opened through the context; anything else is opened as a file path.
            if (videoPath.startsWith("content:") || videoPath.startsWith("file:")) {
                extractor.setDataSource(context, Uri.parse(videoPath), null)
            } else {
                extractor.setDataSource(videoPath)
            }
            // Only the first audio track is copied. Returning false here still runs the finally
            // block, where there is no muxer to release yet.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return false
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            muxer = MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val muxerTrack = muxer.addTrack(format)
            muxer.start()
            // Uses the largest sample size the track declares, or else 1 shl 20 = 1048576 bytes.
            val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } else 1 shl 20
            val buffer = ByteBuffer.allocate(size)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val read = extractor.readSampleData(buffer, 0)
                if (read < 0) break
                // The extractor's sync flag maps to the muxer's key-frame flag; no other flags are
                // carried over.
                val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else 0
                info.set(0, read, extractor.sampleTime, flags)
                muxer.writeSampleData(muxerTrack, buffer, info)
                extractor.advance()
            }
            // stop finishes the file. An exception before this point goes to the catch, posts
            // false and leaves a partial file.
            muxer.stop()
            true
        } catch (e: Exception) {
            printLog(e)
            false
        } finally {
            muxer?.release()
            extractor.release()
        }
    }

    companion object {
        private const val AMBIENT_FOLDER = "ambient_sound"
        private const val AMBIENT_ICON_FOLDER = "ambient_icon"
    }
}
