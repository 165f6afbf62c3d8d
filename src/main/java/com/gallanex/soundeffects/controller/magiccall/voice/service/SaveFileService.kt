/*
 * Started service that shows a "saving audio" foreground notification or stops itself, depending
 * on the ACTION_SERVICE string extra. ACTION_START promotes it to the foreground, and ACTION_STOP
 * calls stopSelf. A null intent, a missing extra or any other value leaves it running unchanged.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.library.VoiceChangerModule
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants

class SaveFileService : Service() {
    private var vCM: VoiceChangerModule? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new module is created on every start command and replaces the previous reference.
        vCM = VoiceChangerModule(this)
        val action = intent?.getStringExtra(Constants.ACTION_SERVICE)
        if (action != null) {
            handleAction(action)
        }

        // START_NOT_STICKY stops the system from recreating the service after it has been killed.
        return START_NOT_STICKY
    }

    private fun sendNotification() {
        val notificationBuilder =
            NotificationCompat.Builder(this, Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
                .setContentTitle(
                    getString(R.string.saving_audio)
                )
                .setAutoCancel(true)

        // The fixed id 101 makes repeated ACTION_START calls update the same foreground
        // notification instead of stacking new ones.
        startForeground(101, notificationBuilder.build())
    }

    /**
     * Binding is not supported; returning null makes bind requests get no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun handleAction(action: String) {
        when (action) {
            Constants.ACTION_START -> {
                sendNotification()
            }
            Constants.ACTION_STOP -> {
                stopSelf()
            }
        }
    }

}
