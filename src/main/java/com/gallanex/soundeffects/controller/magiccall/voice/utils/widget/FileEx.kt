/*
 * Extension helpers for files, URIs, sharing and time text. The create functions make an empty,
 * uniquely named file in an app-specific external folder and turn it into a content URI through
 * FileProvider. The save and read functions pick their I/O path by API level, using MediaStore or
 * the content resolver from Q onward and plain file streams before that. The share functions wrap
 * a FileProvider URI in an ACTION_SEND chooser, and getStringForTime formats a playback position.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider
import com.google.android.exoplayer2.C

import com.gallanex.soundeffects.controller.magiccall.voice.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale

fun Context.createImageUri(): Uri {
    val file = this.createImageFile()
    // The authority string must match a FileProvider declared by the app, and the file must lie in
    // one of its configured paths, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        this,
        "com.gallanex.soundeffects.controller.magiccall.voice.provider",
        file
    )
}

fun Context.createImageFile(): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
        Date()
    )
    val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile puts random digits between prefix and suffix, so calls made in the same
    // second still get distinct names. If getExternalFilesDir returns null, the system temp
    // directory is used instead.
    return File.createTempFile(
        "JPEG_${timeStamp}_",
        ".jpg",
        storageDir
    )
}
fun Uri.getMimeType(context: Context): String? {
    return context.contentResolver.getType(this)
}
fun Context.createFileUri(fileName: String, extension: String): Uri {
    val file = this.createFile(fileName, extension)
    return FileProvider.getUriForFile(
        this,
        "com.gallanex.soundeffects.controller.magiccall.voice.provider",
        file
    )
}

fun Context.createFile(fileName: String, extension: String): File {
    // The extension is used as the suffix verbatim, so it must include its dot: createFile("log",
    // ".txt") gives a name like log12345.txt. The prefix needs at least three characters or
    // createTempFile throws.
    return File.createTempFile(
        fileName,
        extension,
        getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    )
}

fun Context.saveFile(fileName: String, text: String, extension: String) {
    var fileOutputStream: OutputStream?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Q onward the extension argument is not used; only the display name and the
        // text/plain MIME type describe the new Downloads entry.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

        }
        val externalUri = MediaStore.Files.getContentUri("external")
        val uri = this.contentResolver.insert(externalUri, values)
        fileOutputStream = this.contentResolver.openOutputStream(uri!!)

    } else {

        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()
        // Before Q the dot is added here, unlike createFile, so the extension is passed without
        // one.
        val file = File(directory, "$fileName.$extension")
        fileOutputStream = FileOutputStream(file)
    }

    val outPutString = text.toByteArray()
    // use closes the stream after the write; toByteArray encodes the text as UTF-8.
    fileOutputStream?.use { it.write(outPutString) }


}

fun Context.saveFile(uri: Uri, text: String){
    var fileOutputStream: OutputStream?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        fileOutputStream = this.contentResolver.openOutputStream(uri)

    } else {
        // Before Q the URI's path is opened as a file path, so only URIs whose path is a real file
        // location work here; readTextFile relies on the same rule.
        val file = File(uri.getPath()!!)
        fileOutputStream = FileOutputStream(file)
    }

    val outPutString = text.toByteArray()
    fileOutputStream?.use { it.write(outPutString) }
}
fun Context.readTextFile(uri: Uri): String {
    var stream: InputStream?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        stream = this.contentResolver.openInputStream(uri)

    } else {
        val file = File(uri.getPath()!!)
        stream = FileInputStream(file)
    }
    // The whole stream is read, and the bytes are decoded as UTF-8.
    return stream!!.use { String(it.readBytes()) }

}
fun shareAudio(context: Context, packageName: String, path: String, app: String) {
    val outputFile = File(path)

    val intent = Intent(Intent.ACTION_VIEW)
    intent.type = "audio/*"
    // The action set here replaces ACTION_VIEW, so only ACTION_SEND takes effect.
    intent.action = Intent.ACTION_SEND

    intent.putExtra(
        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
            context,
            "com.gallanex.soundeffects.controller.magiccall.voice.provider", outputFile
        )
    )
    intent.putExtra(Intent.EXTRA_TEXT, "")
    // An empty packageName leaves the chooser open to every matching app. Only a targeted share
    // adds the read-URI grant.
    if (packageName != "") {
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    try {
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    } catch (e: ActivityNotFoundException) {
        // The toast names the requested app when no activity can handle the intent.
        Toast.makeText(context, "Please Install $app", Toast.LENGTH_LONG).show()
    }
}

fun shareFileProject(context: Context, path: String) {
    val photoURI = FileProvider.getUriForFile(
        context,
        "com.gallanex.soundeffects.controller.magiccall.voice.provider",
        File(path)
    )
    val data = Intent(Intent.ACTION_SEND)
    // The MIME type comes from the content resolver, which FileProvider answers from the file
    // extension.
    data.type = photoURI.getMimeType(context)
    data.putExtra(Intent.EXTRA_STREAM, photoURI)
    context.startActivity(Intent.createChooser(data, context.getString(R.string.share)))
}

fun getStringForTime(timeMs: Long): String {
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())

    var timeMs = timeMs
    // "time unset" sentinel is shown as zero
    if (timeMs == C.TIME_UNSET) {
        timeMs = 0
    }
    val prefix = if (timeMs < 0) "-" else ""
    // Adding 500 rounds to the nearest second, and the sign is taken before abs. For example,
    // 3,725,600 ms becomes 3726 s, giving "1:02:06"; 65,400 ms gives "01:05"; and -1500 ms gives
    // "-00:02".
    timeMs = (Math.abs(timeMs) + 500) / 1000
    val seconds = timeMs % 60
    val minutes = timeMs / 60 % 60
    val hours = timeMs / 3600
    formatBuilder.setLength(0)
    return if (hours > 0) {
        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
    } else {
        formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}
