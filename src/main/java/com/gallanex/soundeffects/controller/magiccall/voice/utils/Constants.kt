/*
 * Gathers the keys, request codes, notification and service identifiers, storage paths and event
 * names that other code shares, plus one helper that loads the bundled effects.json asset as text.
 * Several entries are internal or public vars rather than constants, so the singleton also holds
 * mutable process-wide state that callers can read or change.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context

import java.io.IOException

object Constants {

    const val KEY_INTENT_PATH_VIDEO  = "KEY_INTENT_PATH_VIDEO"
    const val KEY_INTENT_URI_VIDEO  = "KEY_INTENT_URI_VIDEO"
    const val KEY_NAME_FORMAT_SOUND_PRANK  = "KEY_NAME_FORMAT_SOUND_PRANK"
    const val KEY_INTENT_SOUND_PRANK  = "KEY_INTENT_SOUND_PRANK"
    const val KEY_INTENT_CATEGORY_SOUND_PRANK  = "CATEGORY_SOUND_PRANK"
    const val KEY_FINISH_ACTIVITY  = "KEY_FINISH_ACTIVITY"
    const val KEY_NAME_VIDEO  = "KEY_NAME_VIDEO"
    /**
     * Request codes are plain ints that come back in result or permission callbacks, where
     * handlers compare them by value.
     */
    const val REQUEST_DELETE = 113

    const val ID_NOTIFICATION = 1000

    const val CHANNEL_NAME = "save audio service"

    const val ACTION_START = "action_start"

    const val ACTION_STOP = "action_stop"

    const val CHANNEL_ID = "save_audio_service"

    const val ACTION_SERVICE = "action_service"

    /**
     * These flags live in the singleton for the life of the process and start false again after
     * the process restarts.
     */
    internal var checkResumeShareMyVoice = false

    internal var checkResumePermissionRingtone = false

    internal var KEY_ACT = "Event Activity"

    internal var KEY_MAIN = "MainActivity"

    internal var KEY_TUTORIAL = "TutorialActivity"

    internal var KEY_AUDIO_MODEL = "key_audio_model"

    internal var KEY_INTENT_SOUND_EFFECT = "key_intent_sound_effect"

    internal var KEY_INTENT_SOUND_AMBIENT = "KEY_INTENT_SOUND_AMBIENT"

    internal var KEY_AVT_VOICE = "key_avt_effect"

    internal var KEY_DURATION_VOICE = "key_duration_effect"

    internal var KEY_SIZE_VOICE = "key_size_effect"

    internal var KEY_SIZE_VOLUME = "KEY_SIZE_VOLUME"

    internal var KEY_PATH_VOICE = "key_path_voice"

    internal var KEY_POSITION_EFFECT = "key_position_effect"

    internal var KEY_FILENAME_EFFECT = "key_filename_effect"

    internal var KEY_CREATE_TIME_EFFECT = "KEY_CREATE_TIME_EFFECT"

    const val REQUEST_RENAME = 111

    const val REQUEST_CODE_WRITE_STORAGE = 112

    const val REQUEST_CODE_RECORD_AUDIO = 114

    const val REQUEST_ALL_PERMISSION = 116

    const val REQUEST_PERMISSION_STORAGE = 118

    const val REQUEST_PERMISSION_RECORD = 120

    const val REQUEST_PERMISSION_STORAGE_CONTINUE = 122

    const val REQUEST_PERMISSION_CAMERA = 124

    const val REQUEST_PERMISSION_RECORD_VIDEO = 126

    const val REQUEST_PERMISSION_STORAGE_SPEAK_TEXT = 122

    /**
     * This is the standard URL prefix for files packaged in the app's assets folder.
     */
    const val pathAccess = "file:///android_asset/"

    /**
     * These are absolute paths on primary shared storage. Because they are vars, reassigning one
     * changes the folder for every later reader.
     */
    internal var SAVE_PATH = "/storage/emulated/0/Download/VoiceChanger"

    internal var SAVE_PATH_AUDIO = "/storage/emulated/0/Download/VoiceChangerAudio"

    internal var KEY_SCREEN_INTO_VOICE_EFFECTS = "key_screen_into_voice_effect"

    internal var KEY_OPEN_BY_COLLECTION = "KEY_OPEN_BY_COLLECTION"

    internal var KEY_SAVE_VIDEO = "KEY_SAVE_VIDEO"

    internal var KEY_PATH_VIDEO = "KEY_PATH_VIDEO"

    internal var KEY_PREVIEW_FILE = "KEY_PREVIEW_FILE"

    internal var KEY_PREVIEW_VIDEO = "KEY_PREVIEW_VIDEO"

    internal var KEY_CAN_FINISH = "KEY_CAN_FINISH"

    internal var KEY_CONFIRM_EXIT = "KEY_CONFIRM_EXIT"

    internal var OPEN_FROM_RECORD_ACTIVITY = "OPEN_FROM_RECORD_ACTIVITY"

    /**
     * Returns the whole asset as one string, or null when opening or reading it throws an
     * IOException, for example when the asset is absent.
     */
    fun getEffects(context: Context): String? {
        val json: String
        try {
            val inputStream = context.assets.open("effects.json")
            // The stream's available() count sizes the buffer, and a single read fills it.
            val size = inputStream.available()

            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, charset = Charsets.UTF_8)

        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Event names are public vars, so, unlike the const keys above, any code can replace them.
     */
    var EVENT_REQUEST_SUB = "request_subscription"
    var EVENT_FREE_TRIAL = "free_trial"
    var EVENT_MONTH_SUCCESS = "month_success"
    var EVENT_YEAR_SUCCESS = "year_success"
    var EVENT_CANCEL_SUB = "cancel_subscription"
    var EVENT_RENEW = "renew"

}
