/*
 * Scans the recordings folder and exposes its audio files to the UI as AudioModel lists, and looks
 * up single files by name. getDataAudio passes executeAsync a setup block, a scanning block and a
 * completion block. Together they reset, fill and publish the shared listAudio through liveAudio,
 * switching isLoading on and off around the scan. getCurrentAudioModel rescans the same folder
 * directly on the calling thread. getPathAmbient instead searches the app's own music folder.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.gallanex.soundeffects.controller.magiccall.voice.App
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync
import java.io.File
import java.io.IOException

class AudioStudioViewModel : BaseViewModel() {

     /**
      * This is the same list object later handed to liveAudio, so observers hold an instance that
      * the next load clears and refills.
      */
     var listAudio  = mutableListOf<AudioModel>()
    var liveAudio = MutableLiveData<MutableList<AudioModel>>()
    var isLoading = MutableLiveData<Boolean>()

    fun getDataAudio(context: Context) {
        // The cast throws if the caller passes a Context that is not a LifecycleOwner, such as the
        // application context.
        executeAsync((context as LifecycleOwner).lifecycleScope, {
            isLoading.value = true
            // Clearing before the scan stops repeated loads from stacking duplicate entries.
            listAudio.clear()
        }, {
            try {
                val directory = File(Constants.SAVE_PATH)
                val flist = directory.listFiles()
                flist?.let {
                    for (f in it) {
                        val extension = FilenameUtils.getExtension(f.name)
                        // The match is exact and case-sensitive, so "clip.mp4" is skipped but
                        // "clip.MP4" is listed as audio.
                        if (extension != "mp4") {
                            listAudio.add(
                                AudioModel(
                                    f.absolutePath,
                                    FilenameUtils.getBaseName(f.name),
                                    DateUtils.getDurationBase(context, Uri.parse(f.path).toString()),
                                    f.lastModified(),
                                    f.length().toString(),
                                    extension
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // An error partway through the loop keeps the entries added so far.
                e.printLog()
            }
        },
            {
                // Show a sample entry when no recordings were found
                if (listAudio.isEmpty()) {
                    // The sample entry has a fixed duration of "00:30" and a size of 100000. Its
                    // path sits under the Downloads folder, named by a string resource.
                    listAudio.add(AudioModel(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(R.string.str_name_simple_wav),
                        context.getString(R.string.str_name_audio_simple),
                        "00:30",
                        100000,
                        "100000",
                        "wav",
                        true))
                }
                liveAudio.value = listAudio
                isLoading.value = false
            })
    }

    /**
     * Unlike getDataAudio, this keeps every file, mp4 included, and reads the duration of each one
     * before filtering. The match compares base names only, so for "song.wav" and "song.mp3" it
     * returns whichever is listed later. It returns null when nothing matches or the folder cannot
     * be read.
     */
    fun getCurrentAudioModel(context: Context, fileName: String): AudioModel? {
        val models = java.util.ArrayList<AudioModel>()

        try {
            val direct = File(Constants.SAVE_PATH)
            val listFile = direct.listFiles()
            if (listFile != null) {
                for (f in listFile) {
                    models.add(AudioModel(f.absolutePath, FilenameUtils.getBaseName(f.name),
                        DateUtils.getDurationBase(context, Uri.parse(f.path).toString()), f.lastModified(), f.length().toString(), FilenameUtils.getExtension(f.name)
                    )
                    )
                }
            }

        } catch (e: Exception) {
            e.printLog()
        }

        var item: AudioModel? = null
        if (models.isNotEmpty()) {
            for (model in models) {
                if (model.fileName == fileName) {
                    item = model
                }
            }
        }
        return item
    }

    /**
     * Returns the full path of the last file whose path contains pathConvert, skipping names
     * containing "sound13". For example, "rain" matches ".../rain_2.mp3". It returns an empty
     * string when nothing matches.
     */
    fun getPathAmbient(pathConvert: String): String {

        val path = App.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString()
        val listFile = ArrayList<String>()
        var pathAudio = ""
        try {
            val filepath = File(path)
            // list returns null when the folder is missing or storage is unavailable.
            val list = filepath.list() ?: arrayOf()
            if (list.isNotEmpty()) {
                for (name in list) {
                    if (name.contains("sound13")) continue
                    listFile.add("$path/$name")
                }
            }
            for (i in listFile) {
                if (i.contains(pathConvert)) {
                    pathAudio = i
                }
            }
        } catch (e: IOException) {
            pathAudio = ""
        }
        return pathAudio
    }


}
