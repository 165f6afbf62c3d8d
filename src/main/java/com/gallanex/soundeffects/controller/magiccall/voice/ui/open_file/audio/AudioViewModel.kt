/*
 * Loads a list of audio files for a screen and publishes it through LiveData. getDataAudio passes
 * three callbacks to executeAsync: onPre sets isLoading and clears listAudio, onBg fills listAudio
 * from a MediaStore music query, and onPost adds one fixed sample entry if the list is empty
 * before handing it to liveAudio. Each loader turns file paths into AudioModel values carrying
 * path, base name, formatted duration, last-modified time, size and extension. MediaStore rows are
 * skipped when their formatted duration is 00:00 or their base name is sampleAudio. Two further
 * loaders build the list by other means: one also adds the app's own save folders on Android 10,
 * the other groups rows by parent folder name.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

class AudioViewModel : BaseViewModel() {
    /**
     * Working list shared by the three executeAsync callbacks; the same instance is handed to
     * liveAudio, so observers see it change when the next load clears it.
     */
    private val listAudio: MutableList<AudioModel> = arrayListOf()
    var liveAudio: MutableLiveData<MutableList<AudioModel>?> = MutableLiveData(arrayListOf())
    /**
     * Set to true in onPre and to false at the end of onPost; it holds no value until the first
     * load starts.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * MediaStore filter that keeps only rows flagged as music; only getAudioDevice uses it.
     */
    private val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"

    fun getDataAudio(context: Context) {
        // The cast throws ClassCastException when the context is not a LifecycleOwner, such as an
        // application context, and lifecycleScope ties the work to that owner.
        executeAsync(
            (context as LifecycleOwner).lifecycleScope,
            onPre = {
                isLoading.value = true
                listAudio.clear()
            },
            onBg = {
                try {
                    // If the query or a column lookup throws, addAll never runs and the exception
                    // is only printed, so onPost sees an empty list and adds the sample entry.
                    listAudio.addAll(getAudioDevice(context))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            onPost = {
                // Fall back to the bundled sample when the device has no audio
                if (listAudio.size == 0) {
                    // The sample's path joins the external storage root, the Downloads folder and
                    // a file name from resources; its duration and size are fixed literals, and
                    // only this entry passes the trailing true argument.
                    listAudio.add(
                        AudioModel(
                            "${Environment.getExternalStorageDirectory()}/${Environment.DIRECTORY_DOWNLOADS}/${
                                context.getString(
                                    R.string.str_name_simple_wav
                                )
                            }",
                            context.getString(R.string.str_name_audio_simple),
                            "00:29",
                            100000,
                            "100000",
                            "wav",
                            true
                        )
                    )
                }
                liveAudio.value = listAudio
                isLoading.value = false
            }
        )
    }

    private fun getAudioDevice(context: Context): List<AudioModel> {
        val _audioList: MutableList<AudioModel> = arrayListOf()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection =
            arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        // Rows come newest first by DATE_ADDED and are limited to music by selection; only the
        // file path and the duration in milliseconds are requested.
        val cursor = context.contentResolver.query(
            uri, projection,
            selection, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )
        var columnIndexData: Int
        var columnDuration: Int
        // use closes the cursor once the rows are read, or when reading them throws.
        if (cursor != null) cursor.use {
            // Column indexes are resolved again on every row, and getColumnIndexOrThrow throws if
            // the provider lacks a column, which getDataAudio catches.
            while (cursor.moveToNext()) {
                columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val absolutePath = cursor.getString(columnIndexData)
                // Size and last-modified time come from the file on disk rather than the
                // MediaStore row, so a file missing on disk yields 0 for both.
                val mFile = File(absolutePath)
                columnDuration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val durationMs = cursor.getLong(columnDuration)
                val mPath = mFile.path
                // DateUtils turns the millisecond duration into a display string, and that string
                // is also the key for the filter below.
                val mDuration = DateUtils.getDurationBase(durationMs)
                // Drops rows whose duration formats to 00:00 and any file whose base name is
                // sampleAudio, whatever its extension.
                if (mDuration != "00:00" && FilenameUtils.removeExtension(mFile.name) != "sampleAudio") {
                    _audioList.add(
                        AudioModel(
                            mPath,
                            FilenameUtils.removeExtension(mFile.name),
                            mDuration,
                            mFile.lastModified(),
                            mFile.length().toString(),
                            FilenameUtils.getExtension(mFile.name)
                        )
                    )
                }
            }
        }
        return _audioList
    }

    private fun getAudioDeviceAPIOnQ(context: Context): List<AudioModel> {
        val _audioList: MutableList<AudioModel> = arrayListOf()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection =
            arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        // Unlike getAudioDevice, no selection is applied, so every audio row is returned, ordered
        // by DATE_TAKEN descending; only the DATA column is read.
        val cursor = context.contentResolver.query(
            uri,
            projection, null, null,
            MediaStore.Audio.Media.DATE_TAKEN + " DESC"
        )
        var absolutePath: String
        var columnIndexData = 0
        if (cursor != null) {
            columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                absolutePath = cursor.getString(columnIndexData)
                val mFile = File(absolutePath)
                val mPath = mFile.path
                // Duration comes from the context-and-path overload of DateUtils.getDurationBase
                // rather than from a stored column.
                val mDuration = DateUtils.getDurationBase(context, Uri.parse(mPath).toString())
                if (mDuration != "00:00" && FilenameUtils.removeExtension(mFile.name) != "sampleAudio") {
                    _audioList.add(
                        AudioModel(
                            mPath,
                            FilenameUtils.removeExtension(mFile.name),
                            mDuration,
                            mFile.lastModified(),
                            mFile.length().toString(),
                            FilenameUtils.getExtension(mFile.name)
                        )
                    )
                }
            }
        }
        // On Android 10 also list the app's own saved recordings
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Guards use of the java.nio.file API, which Files.readAttributes below needs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // listFiles returns null when the folder is missing or unreadable, which
                    // becomes an empty array. Saved files bypass the 00:00 and sampleAudio checks,
                    // and nothing removes a file already added from the MediaStore rows.
                    val list = File(Constants.SAVE_PATH).listFiles() ?: arrayOf()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            val filePath = it.absolutePath
                            try {
                                // An unreadable file throws IOException here, which skips just
                                // that file; the creation time is read but not used. Other
                                // exceptions end this folder and are printed by the outer catch.
                                val attr = Files.readAttributes(
                                    Paths.get(filePath),
                                    BasicFileAttributes::class.java
                                )
                                attr.creationTime()
                                _audioList.add(
                                    AudioModel(
                                        it.absolutePath,
                                        FilenameUtils.getBaseName(it.name),
                                        DateUtils.getDurationBase(context, Uri.parse(it.path).toString()),
                                        it.lastModified(),
                                        it.length().toString(),
                                        FilenameUtils.getExtension(it.name)
                                    )
                                )

                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    // Same steps for the second save folder; a failure in the first folder does
                    // not stop this one.
                    val list = File(Constants.SAVE_PATH_AUDIO).listFiles() ?: arrayOf()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            val filePath = it.absolutePath
                            try {
                                val attr = Files.readAttributes(
                                    Paths.get(filePath),
                                    BasicFileAttributes::class.java
                                )
                                attr.creationTime()
                                _audioList.add(
                                    AudioModel(
                                        it.absolutePath,
                                        FilenameUtils.getBaseName(it.name),
                                        DateUtils.getDurationBase(context, Uri.parse(it.path).toString()),
                                        it.lastModified(),
                                        it.length().toString(),
                                        FilenameUtils.getExtension(it.name)
                                    )
                                )

                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // With no per-file try, one failing file ends the listing of this folder, and the
                // outer catch prints it.
                try {
                    val list = File(Constants.SAVE_PATH).listFiles() ?: arrayOf()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            _audioList.add(
                                AudioModel(
                                    it.absolutePath,
                                    FilenameUtils.getBaseName(it.name),
                                    DateUtils.getDurationBase(context, Uri.parse(it.path).toString()),
                                    it.lastModified(),
                                    it.length().toString(),
                                    FilenameUtils.getExtension(it.name)
                                )
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    val list = File(Constants.SAVE_PATH_AUDIO).listFiles() ?: arrayOf()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            _audioList.add(
                                AudioModel(
                                    it.absolutePath,
                                    FilenameUtils.getBaseName(it.name),
                                    DateUtils.getDurationBase(context, Uri.parse(it.path).toString()),
                                    it.lastModified(),
                                    it.length().toString(),
                                    FilenameUtils.getExtension(it.name)
                                )
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
        return _audioList
    }

    private fun getAudioDeviceAPIBelowQ(context: Context): List<AudioModel> {
        val _audioList: MutableList<AudioModel> = arrayListOf()
        val audioFilePath: MutableList<String> = arrayListOf()
        val cr = context.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Queries every column of every audio row in no set order, then reads only DATA; a null
        // path fails on the !! below.
        val cur = cr.query(uri, null, null, null, null)


        // moveToFirst returns false on an empty result, leaving audioFilePath empty and the method
        // returning an empty list.
        if (cur != null && cur.moveToFirst()) {
            do {
                val filePath = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DATA))!!
                audioFilePath.add(filePath)
            } while (cur.moveToNext())
        }

        // Collect the distinct parent folder names of all audio files
        val folderName: MutableList<String> = arrayListOf()
        for (i in audioFilePath.indices) {
            // Example: /storage/emulated/0/Music/a.mp3 gives pathLast /storage/emulated/0/Music
            // and folderNameTemp Music. A path with no slash makes lastIndexOf return -1, and
            // substring throws.
            val pathLast = audioFilePath[i].substring(0, audioFilePath[i].lastIndexOf("/"))
            val folderNameTemp = pathLast.substring(pathLast.lastIndexOf("/") + 1, pathLast.length)
            var countFolder = 0

            for (element in folderName.indices) {
                if (folderNameTemp == folderName[element]) {
                    countFolder++
                }
            }

            // A name is added only when no earlier entry matches, so folderName keeps first-seen
            // order without duplicates.
            if (countFolder <= 0) {
                folderName.add(folderNameTemp)
            }
        }

        // Output is grouped by folder name in first-seen order, and rows inside a group keep query
        // order. Folders with the same name under different parents, such as /a/Music and
        // /b/Music, merge into one group.
        for (i in folderName.indices) {
            for (k in audioFilePath.indices) {
                if (File(audioFilePath[k]).parentFile?.name == folderName[i]) {
                    val file = File(audioFilePath[k])
                    val mPath = file.path
                    val mDuration = DateUtils.getDurationBase(context, Uri.parse(mPath).toString())
                    if (mDuration != "00:00" && FilenameUtils.removeExtension(file.name) != "sampleAudio") {
                        _audioList.add(
                            AudioModel(
                                mPath,
                                FilenameUtils.removeExtension(file.name),
                                mDuration,
                                file.lastModified(),
                                file.length().toString(),
                                FilenameUtils.getExtension(file.name)
                            )
                        )
                    }
                }
            }
        }
        return _audioList
    }
}
