/*
 * Registers an audio file with MediaStore and makes it the system default ringtone, notification
 * or alarm sound, or a contact's custom ringtone. Each setter turns a type string into a
 * RingtoneManager constant and builds a ContentValues row for the file. It then takes one of two
 * paths by API level: on Q and later it inserts a row and streams the file bytes into it, and
 * before Q it deletes any row with the same DATA path and inserts one that points at the path. The
 * three get methods read the current defaults into the shared PATH fields, which the object keeps
 * for the whole process.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.widget.Toast
import com.gallanex.soundeffects.controller.magiccall.voice.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object RingtoneUtil {
    /**
     * Callers pass these strings as typeString; any other string, including an empty one, is
     * handled as a ringtone.
     */
    const val TYPE_RINGTONE = "TYPE_RINGTONE"
    const val TYPE_NOTIFICATION = "TYPE_NOTIFICATION"
    const val TYPE_ALARM = "TYPE_ALARM"

    /**
     * Set only by getRingtoneDefault, and only when the current default is the first ringtone in
     * the list; otherwise it keeps its previous value, which starts empty.
     */
    var PATH_URI_RINGTONE_DEFAULT = ""
    /**
     * Set only by getAlarmDefault under the same first-entry match rule.
     */
    var PATH_URI_ALARM_DEFAULT = ""
    /**
     * Set only by getNotificationDefault under the same first-entry match rule.
     */
    var PATH_URI_NOTIFICATION_DEFAULT = ""

    /**
     * On Q and later, returns false after a toast when insert, open or copy fails: code 3 for
     * insert (a throw or no row), 2 for open or other errors, 1 for IOException during copy. Before Q, exceptions are
     * swallowed and the result is always true.
     */
    fun setAsRingtoneOrNotification(
        context: Context,
        file: File,
        typeString: String
    ): Boolean {
        // For example, "TYPE_ALARM" maps to RingtoneManager.TYPE_ALARM, and "ringtone" or "" maps
        // to TYPE_RINGTONE.
        val typeRingtoneOrNotification = when (typeString) {
            TYPE_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
            TYPE_ALARM -> RingtoneManager.TYPE_ALARM
            else -> RingtoneManager.TYPE_RINGTONE
        }
        var uri: Uri? = null
        var outputStream: OutputStream?
        val values = ContentValues()
        // The title keeps the extension, unlike setAsRingtoneContact, which uses
        // nameWithoutExtension.
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // Exactly one category flag is set, matching the chosen type, so the row is listed under
        // that kind of sound.
        when (typeRingtoneOrNotification) {
            RingtoneManager.TYPE_RINGTONE -> {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            }
            RingtoneManager.TYPE_ALARM -> {
                values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            try {
                // On Q and later, a new row is inserted and the file bytes are copied into it
                // through the resolver. A null row fails as a throw does.
                uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)!!
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(R.string.device_no_sp) + " code: 3",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (uri != null) {
                try {
                    // If the resolver returns a null stream, the safe calls below write nothing
                    // and the default is still set to the new row.
                    outputStream = contentResolver.openOutputStream(uri)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.device_no_sp) + " code: 2",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                try {
                    outputStream.use { out ->
                        val bytes = ByteArray(file.length().toInt())
                        val buf = BufferedInputStream(FileInputStream(file))
                        buf.read(bytes, 0, bytes.size)
                        buf.close()
                        out?.write(bytes)
                        out?.close()
                        out?.flush()
                    }
                } catch (e: IOException) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.device_no_sp) + " code: 1",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.device_no_sp) + " code: 2",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }
            // This writes the system setting for the chosen type, so the app needs permission to
            // modify system settings.
            RingtoneManager.setActualDefaultRingtoneUri(context, typeRingtoneOrNotification, uri)
        } else {
            try {
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)

                // Chooses the audio collection that matches the file's path, or null if there is
                // none.
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                if (contentUri != null) {
                    // Deleting rows with the same DATA path first leaves only the newly inserted
                    // row for this file.
                    context.contentResolver.delete(
                        contentUri,
                        MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
                    )
                }
                // When no collection matches, newUri is null and the default for the type is set
                // to null.
                val newUri =
                    if (contentUri != null) context.contentResolver.insert(contentUri, values) else null
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    typeRingtoneOrNotification,
                    newUri
                )
                val contentUri2 = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                if (contentUri2 != null) context.contentResolver.insert(
                    contentUri2,
                    values
                )
            } catch (ignored: Exception) {
            }
        }
        return true
    }

    /**
     * Sets an existing URI as the default for the type and does not touch MediaStore. On Q and
     * later, exceptions reach the caller; before Q they are swallowed. Whenever it returns, it
     * returns true.
     */
    fun setAsRingtoneOrNotificationDefault(
        context: Context,
        uri: Uri,
        typeString: String
    ): Boolean {
        val typeRingtoneOrNotification = when (typeString) {
            TYPE_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
            TYPE_ALARM -> RingtoneManager.TYPE_ALARM
            else -> RingtoneManager.TYPE_RINGTONE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RingtoneManager.setActualDefaultRingtoneUri(context, typeRingtoneOrNotification, uri)
        } else {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, typeRingtoneOrNotification, uri)
            } catch (ignored: Exception) {
            }
        }
        return true
    }


    /**
     * Creates an audio row titled with the file name minus its extension and copies the file into
     * it. It then updates the contact at contactUri so CUSTOM_RINGTONE holds the new row's URI. On
     * Q and later it returns false when a step fails, and it shows a toast only for insert and
     * contact-update failures. Before Q it swallows all errors and returns true.
     */
    fun setAsRingtoneContact(context: Context, file: File, contactUri: Uri): Boolean {
        var uri: Uri? = null
        var outputStream: OutputStream?
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            try {
                uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.device_no_sp, Toast.LENGTH_SHORT).show()
                return false
            }
            // This is added after the media insert, so the audio row never gets the column; the
            // contact update then sends every entry in values.
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString())
            if (uri != null) {
                try {
                    outputStream = contentResolver.openOutputStream(uri)
                } catch (e: Exception) {
                    return false
                }
                try {
                    outputStream.use { output ->
                        val bytes = ByteArray(file.length().toInt())
                        val buf = BufferedInputStream(FileInputStream(file))
                        buf.read(bytes, 0, bytes.size)
                        buf.close()
                        output?.write(bytes)
                        output?.close()
                        output?.flush()
                    }
                } catch (e: IOException) {
                    return false
                } catch (e: Exception) {
                    return false
                }
            }
            // This runs last, so the contact points at the row only after its bytes have been
            // written.
            try {
                contentResolver.update(contactUri, values, null, null)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.device_no_sp, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            try {
                // Before Q, the row refers to the file by path and takes the same
                // delete-then-insert route as setAsRingtoneOrNotification.
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                if (contentUri != null) {
                    context.contentResolver.delete(
                        contentUri,
                        MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
                    )
                }
                val newUri =
                    if (contentUri != null) context.contentResolver.insert(contentUri, values) else null
                // The URI of the row just inserted becomes the contact's ringtone, and the update
                // is applied at once.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString())
                context.contentResolver.update(contactUri, values, null, null)
                val contentUri2 = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                if (contentUri2 != null) context.contentResolver.insert(
                    contentUri2,
                    values
                )
            } catch (ignored: Exception) {
            }
        }
        return true
    }

    fun getRingtoneDefault(activity: Activity) {
        val rm = RingtoneManager(activity)
        rm.setType(RingtoneManager.TYPE_RINGTONE)
        val cursor = rm.cursor
        if (cursor.moveToFirst()) {
            // Right after moveToFirst this is always 0, so only the first listed ringtone is
            // checked.
            val id = cursor.position
            val currenturi =
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
            if (currenturi != null && currenturi == rm.getRingtoneUri(id)) {
                PATH_URI_RINGTONE_DEFAULT = currenturi.path ?: ""
            }
        }
    }

    /**
     * Same first-entry check as getRingtoneDefault, for alarms, storing into
     * PATH_URI_ALARM_DEFAULT.
     */
    fun getAlarmDefault(activity: Activity) {
        val rm = RingtoneManager(activity)
        rm.setType(RingtoneManager.TYPE_ALARM)
        val cursor = rm.cursor
        if (cursor.moveToFirst()) {
            val id = cursor.position
            val currenturi =
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)
            if (currenturi != null && currenturi == rm.getRingtoneUri(id)) {
                PATH_URI_ALARM_DEFAULT = currenturi.path ?: ""
            }
        }
    }

    /**
     * Same first-entry check for notification sounds, storing into PATH_URI_NOTIFICATION_DEFAULT.
     */
    fun getNotificationDefault(activity: Activity) {
        val rm = RingtoneManager(activity)
        rm.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor = rm.cursor
        if (cursor.moveToFirst()) {
            val id = cursor.position
            val currenturi = RingtoneManager.getActualDefaultRingtoneUri(
                activity, RingtoneManager.TYPE_NOTIFICATION
            )
            if (currenturi != null && currenturi == rm.getRingtoneUri(id)) {
                PATH_URI_NOTIFICATION_DEFAULT = currenturi.path ?: ""
            }
        }
    }
}
