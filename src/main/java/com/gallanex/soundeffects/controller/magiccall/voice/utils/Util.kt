/*
 * Prepares the ambient sounds shipped as assets so they can be used as files: copyAssets copies
 * each one into the app's external music folder, which makePathBgr also creates. It also lists
 * asset folders and clears the cache folder. backgroundDir returns null when external storage is
 * unavailable, and the folder helpers then do nothing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context
import android.os.Environment
import com.gallanex.soundeffects.controller.magiccall.voice.App
import java.io.File
import java.io.IOException

object Util {

    /** Asset folder of the ambient (background) sounds. */
    private const val AMBIENT_ASSETS = "ambient_sound"

    /**
     * The folder the ambient sounds are copied to; AudioStudioViewModel.getPathAmbient reads it.
     */
    private fun backgroundDir(context: Context): File? =
        context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)

    /** Makes sure the ambient sound folder exists. */
    fun makePathBgr(context: Context) {
        backgroundDir(context)?.mkdirs()
    }

    /**
     * Copies each ambient sound asset into the ambient sound folder under its own name. A file
     * already there is kept. Each copy goes to a hidden temporary file first (whose name does not
     * contain the sound's), so an interrupted copy is redone next time.
     */
    fun copyAssets(context: Context) {
        val dir = backgroundDir(context) ?: return
        dir.mkdirs()
        for (name in listAssetFiles(context, AMBIENT_ASSETS)) {
            val out = File(dir, name)
            // An existing file counts as done, so repeated calls copy only the sounds still
            // missing.
            if (out.exists()) continue
            try {
                // A partial file under this name is never found by the exists check above; an
                // interrupted copy leaves it behind, and the next run's outputStream overwrites it
                // from the start.
                val tmp = File(dir, ".copying-" + name.hashCode())
                context.assets.open("$AMBIENT_ASSETS/$name").use { input ->
                    tmp.outputStream().use { input.copyTo(it) }
                }
                tmp.renameTo(out)
            } catch (e: IOException) {
                // An IO failure costs only this sound; the loop goes on with the next name.
                printLog(e)
            }
        }
    }

    /** Deletes everything in the app's cache folder. */
    fun deleteCache(context: Context) {
        // Only the folder's contents go; a null listing, such as for an unreadable folder, deletes
        // nothing.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Names of the entries of an asset folder, e.g. "sound_prank/fart"; empty when missing. */
    fun listAssetFiles(path: String): List<String> = listAssetFiles(App.self(), path)

    private fun listAssetFiles(context: Context, path: String): List<String> =
        try {
            // A null array and an IOException both give an empty list, so callers can iterate
            // without checks.
            context.assets.list(path)?.toList() ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
}
