/*
 * Formats byte counts as KB/MB/GB text and media lengths as minute:second text. One
 * getDurationBase overload opens the file at the given URI with MediaPlayer to read its length in
 * milliseconds, then passes that number to the other overload, which does the formatting. The
 * chronometer formatter works from whole seconds instead.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Divides by the largest 1024-based unit that keeps the result below 1024, then formats with
     * two decimals. For example, 1536 bytes gives "1.50KB" and 5242880 gives "5.00MB". Anything
     * under 1024 bytes still shows in KB, so 512 gives "0.50KB".
     */
    fun convertByteToMB(bytes: Long): String {
        val df = DecimalFormat("0.00")
        val sizeKb = 1024f
        val sizeMb = sizeKb * sizeKb
        val sizeGb = sizeMb * sizeKb
        val sizeTerra = sizeGb * sizeKb
        if (bytes < sizeMb) return df.format((bytes / sizeKb).toDouble()) + "KB" else if (bytes < sizeGb) return df.format(
            (bytes / sizeMb).toDouble()
        ) + "MB" else if (bytes < sizeTerra) return df.format((bytes / sizeGb).toDouble()) + "GB" else {
            // Sizes of 1024 GB or more return an empty string.
            return ""
        }

    }

    /**
     * Any exception while parsing, creating the player or reading its length goes to printLog and
     * leaves duration at 0, so the result is "00:00".
     */
    fun getDurationBase(
        context: Context,
        uriOfFile: String,
    ): String {
        var duration: Long = 0
        try {
            val uri: Uri = Uri.parse(uriOfFile)
            val mediaPlayer: MediaPlayer = MediaPlayer.create(context, uri)
            duration = mediaPlayer.duration.toLong()
            // Frees the player's resources; the player is not used past this point.
            mediaPlayer.release()
        } catch (e: Exception) {
            printLog(e)
        }
        return getDurationBase(duration)
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, and each branch pads whichever
     * part is below 10 with a leading zero. For example, 65000 gives "01:05" and 754000 gives
     * "12:34". Minutes never roll over into hours, so 3725000 gives "62:05", and fractions of a
     * second are dropped.
     */
    fun getDurationBase(duration: Long): String {
        return if (TimeUnit.MILLISECONDS.toMinutes(duration) < 10
                        && TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(duration)
                        ) < 10) {
            String.format(
                    "0%d:0%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
            )
        } else if (TimeUnit.MILLISECONDS.toMinutes(duration) < 10
                && TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)
                ) >= 10) {
            String.format(
                    "0%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
            )
        } else if (TimeUnit.MILLISECONDS.toMinutes(duration) >= 10
                && TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)
                ) < 10) {
            String.format(
                    "%d:0%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
            )
        } else {
            String.format(
                    "%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
            )

        }
    }

    fun formatSecondsElapsedForChronometer(durationInSeconds: Int): String {
        // Minutes wrap every hour, e.g. 3661 seconds gives "01:01". The Date is read in UTC, so
        // the device's time zone does not shift the elapsed time.
        val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date(durationInSeconds * 1000L))
    }
}
