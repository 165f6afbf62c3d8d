/*
 * Resolves where recordings, speech files and saved results are kept, turns file and content Uris
 * into paths, and formats durations, all as stateless static helpers. Both folder getters create
 * their folder when it is missing, so callers can write into the result at once. getPath answers
 * null rather than throwing whenever no path can be found.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtils {

    /** An existing folder the app can write recordings and speech files to. */
    @JvmStatic
    fun getDirectoryPath(context: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /** The folder saved results go to (Constants.SAVE_PATH), created if missing: files are written into it. */
    @JvmStatic
    fun getDir(): File = File(Constants.SAVE_PATH).apply { mkdirs() }

    /**
     * The file path behind a file Uri or a MediaStore content Uri, or null when it has none.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return try {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
            )?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A missing DATA column (index -1) or an empty cursor gives null, and use closes
                // the cursor either way.
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            // A failing query, such as a refused permission, is logged and treated like a Uri
            // without a path.
            printLog(e)
            null
        }
    }

    /** Milliseconds as mm:ss, e.g. 65000 gives "01:05". */
    @JvmStatic
    fun formatMilliSecond(milliseconds: Long): String = DateUtils.getDurationBase(milliseconds)
}
