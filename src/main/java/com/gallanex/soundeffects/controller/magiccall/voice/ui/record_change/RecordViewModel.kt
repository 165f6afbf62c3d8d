/*
 * Connects the UI to a RecordingService that is both started and bound. connectService starts and
 * binds it, and the connection callback then registers a status listener and copies the service's
 * recording flags into observable fields. From then on the listener callbacks keep those fields,
 * the elapsed seconds, the finished recording and the amplitude value current. The stop, pause and
 * resume calls go straight to the service and do nothing while it is not connected, while a
 * startRecording made before binding waits until onServiceConnected. disconnectAndStopService
 * unbinds and stops the service unless a recording is in progress.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.RecordingModel
import com.gallanex.soundeffects.controller.magiccall.voice.service.RecordingService
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.SingleLiveEvent

class RecordViewModel : BaseViewModel() {
    private var recordingService: RecordingService? = null
    // A start asked for before the service is bound runs as soon as it is.
    private var startWhenBound = false
    // Bound from bindService until unbindService, whether or not the service is connected.
    private var bound = false
    private val TAG = "RecordViewModel"

    /**
     * True from onServiceConnected until onServiceDisconnected or disconnectAndStopService sets it
     * back to false.
     */
    val serviceConnected = ObservableBoolean(false)
    /**
     * Stays true while a recording is paused; serviceRecordResume is the flag that tells active
     * recording from paused.
     */
    val serviceRecording = ObservableBoolean(false)
    val serviceRecordResume = ObservableBoolean(false)
    val secondsElapsed = ObservableInt(0)
    /**
     * Gets each finished recording from onRecordingStopped and is exposed read-only through
     * recording.
     */
    private val mRecording = SingleLiveEvent<RecordingModel>()
    private val amplitudeLive = MutableLiveData<Int>()


    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // Assumes the service's binder is a RecordingService.LocalBinder. The listener is
        // registered before the flags are copied, so later changes still reach them.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            recordingService =
                (service as RecordingService.LocalBinder).service
            serviceConnected.set(true)
            recordingService!!.setOnRecordingStatusChangedListener(
                onScheduledRecordingListener
            )
            serviceRecording.set(recordingService!!.isRecording)
            serviceRecordResume.set(recordingService!!.isResumeRecording)
            // Runs a start that was asked for while unbound, which also clears startWhenBound.
            if (startWhenBound) startRecording()

        }

        // Android calls this when the connection is lost, not on a normal unbind, so
        // disconnectAndStopService clears the listener itself.
        override fun onServiceDisconnected(name: ComponentName) {
            if (recordingService != null) {
                recordingService!!.setOnRecordingStatusChangedListener(
                    null
                )
                recordingService = null
            }
            serviceConnected.set(false)
        }
    }


    private val onScheduledRecordingListener: RecordingService.OnRecordingStatusChangedListener =
        object : RecordingService.OnRecordingStatusChangedListener {
            override fun onRecordingStarted() {
                serviceRecording.set(true)
                serviceRecordResume.set(true)
                Log.e(TAG, "onRecordingStarted:")
            }

            // postValue can be called from any thread.
            override fun onRecordingStopped(recording: RecordingModel) {
                serviceRecordResume.set(false)
                serviceRecording.set(false)
                secondsElapsed.set(0)
                mRecording.postValue(recording)

                Log.e(TAG, "onRecordingStopped: ")

            }

            // Resets the state just as a stop does, but sends no recording.
            override fun onRecordingSkip() {
                serviceRecordResume.set(false)
                serviceRecording.set(false)
                secondsElapsed.set(0)
                Log.e(TAG, "onRecordingSkip: ")
            }

            override fun onRecordingPause() {
                serviceRecordResume.set(false)
                Log.e(TAG, "onRecordingPause: ")
            }

            override fun onRecordingResume() {
                serviceRecordResume.set(true)
                Log.e(TAG, "onRecordingResume: ")

            }

            override fun onTimerChanged(seconds: Int) {
                secondsElapsed.set(seconds)
            }

            override fun onAmplitudeInfo(amplitude: Int) {
                amplitudeLive.postValue(amplitude)
            }

        }


    /**
     * Service
     * Purpose: Connect Service to View Model
     */

    fun connectService(intent: Intent?) {
        try {
            // A null intent is ignored. Exceptions from startService or bindService are caught and
            // printed, and they leave bound unchanged.
            if (intent == null) {
                return
            }
            // A started service keeps running after unbinding until it is stopped, so a recording
            // can outlive this view model's binding.
            context.startService(intent)
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            println("RecordViewModel.connectService e = $e")
        }
    }

    /**
     * Service
     * purpose: Disconnect and Stop Service
     */
    fun disconnectAndStopService(intent: Intent) {
        try {
            // Skipping when unbound avoids unbindService throwing for a connection that isn't
            // registered.
            if (!bound) {
                return
            }
            context.unbindService(serviceConnection)
            bound = false
            // While recording, the service is left running so that it can finish on its own.
            if (!serviceRecording.get()) { // if not recording
                context.stopService(intent)
            }
            recordingService?.setOnRecordingStatusChangedListener(null)
            recordingService = null
            serviceConnected.set(false)
        } catch (e: Exception) {
            println("RecordViewModel.disconnectAndStopService e = $e")
        }
    }

    fun startRecording() {
        // When unbound, the call is skipped and startWhenBound becomes true. When bound, it starts
        // and the flag is reset to false.
        recordingService?.startRecording(0)
        startWhenBound = recordingService == null
        // The flags are set right away instead of waiting for onRecordingStarted.
        serviceRecording.set(true)
        serviceRecordResume.set(true)

    }

    /**
     * Has no effect unless the service is connected.
     */
    fun stopRecording() {
        recordingService?.stopRecording()
    }

    fun pauseRecording() {
        recordingService?.pauseRecording()
    }

    fun resumeRecording() {
        recordingService?.resumeRecording()
    }

    val recording: SingleLiveEvent<RecordingModel>
        get() = mRecording


}
