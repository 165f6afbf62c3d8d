/*
 * Date formatting and parsing helpers that always use Locale.US patterns, plus a duration
 * formatter.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.annotation.SuppressLint
import android.text.TextUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String) : String {
    return SimpleDateFormat(format, Locale.US).format(this)
}

fun String.formatDate(fromFormat: String, toFormat: String): String? {
    // Empty input gives "", and unparseable input gives null.
    return if (TextUtils.isEmpty(this)) "" else formatDate(fromFormat)?.formatDate(toFormat)
}

fun String.formatDate(format: String): Date? {
    return if (isEmpty()) {
        null
    } else try {
        SimpleDateFormat(format, Locale.US).parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDate(format: String) : String {
    val date = Date()
    date.time = this
    return date.formatDate(format)
}

fun Long.formatDuration(): String {
    // Integer division truncates rather than rounds: 3,725,999 ms gives "01:02:05". Hours are not
    // capped at two digits.
    val totalSeconds = this / 1000

    val hour = totalSeconds / 3600
    val minute = totalSeconds % 3600  / 60
    val second = totalSeconds % 60

    return String.format("%02d:%02d:%02d", hour, minute, second)
}
