/*
 * Collects videos from the MediaStore into listVideo and publishes them through liveVideo, with
 * isLoading marking the load. getDataVideo passes executeAsync three blocks: the first sets the
 * flag and clears the list, the second queries and fills it, and the third adds a fallback entry
 * if nothing was found and publishes. The context must also be a LifecycleOwner, because its
 * lifecycleScope is what executeAsync runs on.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.DateUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.printLog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync
import java.io.File

class VideoViewModel : BaseViewModel() {
    internal var listVideo: MutableList<AudioModel> = arrayListOf()
    var liveVideo = MutableLiveData<MutableList<AudioModel>>(arrayListOf())
    var isLoading = MutableLiveData<Boolean>()

    fun getDataVideo(context: Context) {
        // The cast throws ClassCastException if the context is not a LifecycleOwner.
        executeAsync((context as LifecycleOwner).lifecycleScope, {
            isLoading.value = true
            listVideo.clear()
        }, {
            try {
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION
                )
                // Rows come newest first by DATE_TAKEN, and listVideo keeps that order.
                val cursor =
                    context.contentResolver.query(uri, projection, null, null, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC")
                var columnIndex = 0
                if (cursor != null) {
                    // The DATA column index is found once and reused for every row.
                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                }
                // use closes the cursor once the rows are read, or when reading them throws.
                if (cursor != null) cursor.use {
                    while (cursor.moveToNext()) {
                        val absolutePath = cursor.getString(columnIndex)
                        val file = File(absolutePath)
                        val path = file.path
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                        val formattedDuration = DateUtils.getDurationBase(duration)
                        // Clips whose duration formats to "00:00" are left out.
                        if (formattedDuration != "00:00") {
                            // Arguments in order: the path, the name without extension, the
                            // formatted duration, the modified time, the byte length as a string
                            // and the extension. File.lastModified and length return 0 for a file
                            // that cannot be read.
                            listVideo.add(AudioModel(path!!, FilenameUtils.removeExtension(file.name), formattedDuration, file.lastModified(), file.length().toString(), FilenameUtils.getExtension(file.name)))
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure is only logged, and rows added before it stay in listVideo.
                printLog(e)
            }
        }, {

            // Fall back to a sample video entry when no videos were found
            if (listVideo.size == 0) {
                // The placeholder points at a file under the external Downloads folder, with fixed
                // duration and size values and a trailing true.
                listVideo.add(
                    AudioModel(
                        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(
                            R.string.str_video_simple_mp4
                        ), context.getString(R.string.str_name_video_simple), "00:29", 100000, "100000", "mp4", true
                    )
                )
            }
            isLoading.value = false
            // liveVideo is given the same list object as listVideo, not a copy.
            liveVideo.value = listVideo
        })

    }
}
