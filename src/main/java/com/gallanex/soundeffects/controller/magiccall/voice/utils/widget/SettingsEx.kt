/*
 * Sets a file as the system default notification, ringtone or alarm sound, selected by PhoneState,
 * and can confirm success with a toast. The three branches differ only in the RingtoneManager type
 * constant.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PhoneState

import java.io.File

/**
 * Any Throwable is only logged, so a failure shows no toast and the caller gets no signal.
 * PhoneState values without a branch do nothing.
 */
fun settingsPhone(context: Context, path: String, state:PhoneState, isToast: Boolean){
    try{
        // The path is turned into a file: URI; the file's existence is not checked before it is
        // stored.
        val uri = Uri.fromFile(File(path))
        when(state){
            PhoneState.STATE_NOTIFICATION ->{
                // This writes system settings, so without the write-settings permission it throws
                // a SecurityException, which the catch below turns into a log line. The toast
                // follows the call, so it appears only after a successful set.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
                if(isToast){
                    Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_LONG).show()
                }
            }
            PhoneState.STATE_RINGTONE ->{
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
                if(isToast){
                    Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_LONG).show()
                }
            }
            PhoneState.STATE_ALARM ->{
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
                if(isToast){
                    Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_LONG).show()
                }
            }
            else -> {}
        }

    }catch (e: Throwable){
        Log.e("setAsDefaultRingtone err", e.toString())
    }
}
