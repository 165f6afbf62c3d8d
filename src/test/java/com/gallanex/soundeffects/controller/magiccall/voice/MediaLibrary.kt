/*
 * Stands in for the platform's media provider in tests. install registers it, tests add files on
 * disk with add, and the app's ContentResolver calls arrive at query, insert, update, delete and
 * openFile. Each of these turns the URI into a WHERE clause over the same table. The WAV helpers
 * below let tests make audio files and check their lengths.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media library as the host plays it: a provider for MediaStore's authority over one
 * SQLite table of files (audio rows media_type 2, video rows 3), so the app's own queries, selections
 * and orders run as written. Delete and write requests answer with a PendingIntent for the system's
 * confirmation screen, as the platform's provider does.
 */
class MediaLibrary : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    /**
     * The folder is created on first use in the app's cache, and each inserted item gets a fresh
     * subfolder inside it.
     */
    val folder: File by lazy { File(context!!.cacheDir, "media-store").apply { mkdirs() } }

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, which disappears with the provider.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, " +
                "mime_type TEXT, media_type INTEGER, duration INTEGER, is_music INTEGER DEFAULT 0, " +
                "is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, datetaken INTEGER, " +
                "date_added INTEGER, bucket_display_name TEXT)"
        )
        return true
    }

    /** Adds a row for a file on disk, as the media scanner would. */
    fun add(file: File, durationMs: Long, video: Boolean = false): Uri {
        // DATE_TAKEN is the file's modification time. Audio rows are marked as music so that
        // music-only selections find them.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.DURATION, durationMs)
            put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified())
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.parentFile?.name)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, if (video) 3 else 2)
            if (!video) put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1)
        }
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The row id becomes the URI's last segment, for example .../audio/media/5.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values))
    }

    private fun where(uri: Uri, selection: String?): String {
        val segments = uri.pathSegments
        val clauses = mutableListOf<String>()
        if (segments.contains("audio")) clauses.add("media_type = 2")
        if (segments.contains("video")) clauses.add("media_type = 3")
        segments.lastOrNull()?.toLongOrNull()?.let { clauses.add("_id = $it") }
        if (!selection.isNullOrEmpty()) clauses.add("($selection)")
        // The result is an empty string when nothing applies, and callers turn that into null so
        // every row matches.
        return clauses.joinToString(" AND ")
    }

    /** Every cursor the library has handed out, so a test can see whether each was closed. */
    val cursors = mutableListOf<Cursor>()

    /**
     * Every query is recorded in cursors, including the ones made by getType and openFile.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("files", projection, where(uri, selection).ifEmpty { null }, selectionArgs, null, null, sortOrder).also { cursors.add(it) }

    /** An app's new item: the library gives it a file of its own, whatever path the app names. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copying leaves the caller's ContentValues unchanged.
        val row = ContentValues(values)
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, if (uri.pathSegments.contains("video")) 3 else 2)
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: row.getAsString(MediaStore.MediaColumns.TITLE) ?: "item"
        // A fresh folder named by nanoTime keeps two items with the same name from sharing a file,
        // and any DATA the app sent is replaced.
        row.put(MediaStore.MediaColumns.DATA, File(File(folder, "${System.nanoTime()}").apply { mkdirs() }, name).absolutePath)
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    /**
     * A collection URI with no selection deletes every row of its media type. A URI with neither
     * segment deletes every row.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete("files", where(uri, selection).ifEmpty { null }, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update("files", values, where(uri, selection).ifEmpty { null }, selectionArgs)

    /**
     * The type is null when the row is missing or has no MIME type; add never sets one.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The file served is the row's _data path, so reads and writes reach the real file on
        // disk.
        val path = query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /** MediaStore.createDeleteRequest / createWriteRequest: the system's confirmation screen. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        // The method name becomes the intent action, so a test can tell which request was made.
        // Answering it goes through the activity's IntentSender result.
        val confirm = Intent(method)
            .setComponent(ComponentName("com.android.providers.media", "com.android.providers.media.PermissionActivity"))
        return Bundle().apply {
            // FLAG_IMMUTABLE is set because PendingIntent requires a mutability flag from API 31.
            putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    companion object {
        /**
         * setupContentProvider creates the provider, runs onCreate and registers it for
         * MediaStore's authority.
         */
        fun install(): MediaLibrary = Robolectric.setupContentProvider(MediaLibrary::class.java, MediaStore.AUTHORITY)
    }
}

/** Writes [pcm] as a 16-bit mono PCM WAV at [rate] Hz. */
fun writeWav(file: File, pcm: ShortArray, rate: Int): File {
    // The header is 44 bytes. It holds the RIFF size (36 plus the data size), a 16-byte PCM fmt
    // chunk (format 1, one channel, rate, byte rate rate × 2, block align 2, 16 bits) and the data
    // size. Example: 8000 samples at 8 kHz give 16000 data bytes and a 16044-byte file.
    val wav = java.nio.ByteBuffer.allocate(44 + pcm.size * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + pcm.size * 2).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(pcm.size * 2)
    pcm.forEach { wav.putShort(it) }
    file.parentFile?.mkdirs()
    file.writeBytes(wav.array())
    return file
}

/** A 44-byte-header WAV's length in milliseconds, from its data size and byte rate; 0 for other files. */
fun wavMillis(stream: java.io.InputStream): Int {
    // copyOf(44) pads a short stream with zeros, so the reads below stay in range. The data size
    // (offset 40) divided by the byte rate (offset 28) gives the length, for example 16000 / 16000
    // × 1000 = 1000 ms.
    val head = java.nio.ByteBuffer.wrap(stream.readNBytes(44).copyOf(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    return if (String(head.array(), 0, 4) == "RIFF") (head.getInt(40).toLong() * 1000 / head.getInt(28)).toInt() else 0
}

/** Writes a 16-bit mono PCM WAV of [seconds] of a quiet tone at 8 kHz. */
fun writeWav(file: File, seconds: Int): File =
    writeWav(file, ShortArray(8000 * seconds) { (Math.sin(it * 0.2) * 3000).toInt().toShort() }, 8000)
