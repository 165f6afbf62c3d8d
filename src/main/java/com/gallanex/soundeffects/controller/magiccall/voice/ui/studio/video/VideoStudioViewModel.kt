/*
 * Lists saved videos from the folder at Constants.SAVE_PATH for the UI, or looks up one file by
 * name. getDataVideo sets isLoading and clears listVideo, then scans the folder in the notMain
 * block of executeAsync. Its main block adds a sample entry if nothing was found, publishes the
 * list and clears isLoading. getCurrentAudioModel repeats the scan over every file without
 * touching the shared list. Each file becomes an AudioModel built from its path, base name,
 * duration from DateUtils, modification time, byte size and extension.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.video

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync

import java.io.File
import java.io.IOException

class VideoStudioViewModel: BaseViewModel() {
    /**
     * It receives listVideo itself rather than a copy, so it holds the same object that the next
     * getDataVideo call clears and refills.
     */
    var videoLiveData = MutableLiveData<MutableList<AudioModel>>()
    var isLoading = MutableLiveData<Boolean>()
    /**
     * The start, notMain and main blocks of one getDataVideo call all share this list. Start
     * clears it so that repeated calls don't stack entries.
     */
    private val listVideo = mutableListOf<AudioModel>()
    /**
     * The context must also be a LifecycleOwner, because its lifecycleScope runs the load.
     */
    fun getDataVideo(context: Context) {
        (context as LifecycleOwner).lifecycleScope.executeAsync(start = {
            isLoading.value = true
            listVideo.clear()
        }, notMain = {
            try {
                val file = File(Constants.SAVE_PATH)
                // listFiles gives null when the path is missing or isn't a directory. The list
                // then stays empty and gets the fallback entry.
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        val type = FilenameUtils.getExtension(f.name)
                        // The match is exact and case-sensitive: "clip.mp4" passes, while
                        // "clip.MP4" and "clip" (empty extension) are skipped.
                        if (type == "mp4") {
                            val audioModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                try {
                                    AudioModel(
                                        f.absolutePath, FilenameUtils.getBaseName(f.name),
                                        DateUtils.getDurationBase(context, Uri.parse(f.path).toString()),
                                        f.lastModified(), f.length().toString(), type!!)


                                } catch (e: IOException) {
                                    // Returning null drops only this file, and the scan goes on
                                    // with the next one.
                                    e.printStackTrace()
                                    null
                                }
                            } else {
                                AudioModel(
                                    f.absolutePath, FilenameUtils.getBaseName(f.name),
                                    DateUtils.getDurationBase(context, Uri.parse(f.path).toString()),
                                    f.lastModified(), f.length().toString(), type!!)
                            }
                            if (audioModel != null) {
                                listVideo.add(audioModel)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any other exception ends the scan early but keeps the entries added before it.
                ex.printStackTrace()
            }
        }, main = {
            // No saved videos: fall back to the bundled sample video
            if (listVideo.isEmpty()) {
                // The sample entry points to a file in the public Downloads folder, named by a
                // string resource. Its duration, time and size are fixed values, not read from a
                // file.
                listVideo.add(
                    AudioModel(
                        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(R.string.str_video_simple_mp4),
                        context.getString(R.string.str_name_video_simple),
                        "00:30",100000, "100001", "mp4", true
                    )
                )
            }
            videoLiveData.value = listVideo
            isLoading.value = false
        })
    }
    /**
     * This runs on the caller's thread. Unlike getDataVideo, it reads every file in the folder
     * whatever its extension. It returns null when the folder is missing or empty, or when no
     * entry matches.
     */
    fun getCurrentAudioModel(context: Context, fileName: String): AudioModel?{
        val models = mutableListOf<AudioModel>()
        try {
            val file = File(Constants.SAVE_PATH)
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    val audioModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            AudioModel(
                                f.absolutePath, FilenameUtils.getBaseName(f.name),
                                DateUtils.getDurationBase(context, Uri.parse(f.path).toString()),
                                f.lastModified(), f.length().toString(), FilenameUtils.getExtension(f.name)
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        AudioModel(
                            f.absolutePath, FilenameUtils.getBaseName(f.name),
                            DateUtils.getDurationBase(context, Uri.parse(f.path).toString()),
                            f.lastModified(), f.length().toString(), FilenameUtils.getExtension(f.name)
                        )
                    }
                    if (audioModel != null) {
                        models.add(audioModel)
                    }
                }
            }
        } catch (ex: Exception) {
            // As in getDataVideo, a failure mid-scan keeps the models gathered so far, and they
            // are still searched.
            ex.printStackTrace()
        }
        // The loop doesn't break, so if several models share the name, the one met last in
        // listFiles order is returned.
        var currentAudioModel: AudioModel? = null
        if(models.isNotEmpty()){
            for(audioModel in models){
                if(audioModel.fileName == fileName){
                   currentAudioModel = audioModel
                }
            }
        }
        return currentAudioModel
    }
}
