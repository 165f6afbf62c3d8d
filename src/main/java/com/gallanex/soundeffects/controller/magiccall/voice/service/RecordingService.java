/*
 * A bound Android service that records microphone audio with MediaRecorder into a timestamped file
 * and reports progress to one registered listener. Clients bind, get the instance through
 * LocalBinder, attach a listener, then call startRecording, optionally pause and resume, and
 * finish with stopRecording, which delivers a RecordingModel, or skipFileRecord, which deletes the
 * file. While recording, a java.util.Timer task ticks every 100 ms, adds to the elapsed time and
 * pushes whole seconds and peak amplitude to the listener from the timer thread. The recorder, the
 * tick task and two flags are state that start, pause, resume, stop and skip each update.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gallanex.soundeffects.controller.magiccall.voice.R;
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.RecordingModel;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingService extends Service {

    /**
     * Simple name of the runtime class, used as a prefix in startRecording's error log.
     */
    private final String CLASS_NAME = getClass().getSimpleName();
    private static final String TAG = "SCHEDULED_RECORDER_TAG";

    private String mFileName = null;
    private String mFilePath = null;
    private MediaRecorder mRecorder = null;
    /**
     * Wall-clock time at which start() returned; set again on each start.
     */
    private long mStartingTimeMillis = 0;
    /**
     * Recorded time counted in 100 ms timer ticks. Paused intervals are not counted because
     * pausing cancels the tick task. startTimer and skipFileRecord reset it to zero, but
     * resumeRecording does not, so the count carries on across a pause.
     */
    private long mElapsedMillis = 0;

    /**
     * The running tick task, or null when no timer is running; pause, stop and skip cancel it and
     * set it back to null.
     */
    private TimerTask mIncrementTimerTask = null;
    /**
     * One binder instance, handed to every client by onBind.
     */
    private final IBinder myBinder = new LocalBinder();

    private static final String EXTRA_ACTIVITY_STARTER = "com.gallanex.soundeffects.controller.magiccall.voice.EXTRA_ACTIVITY_STARTER";
    private static final int NOTIFICATION_RECORDING = 2;

    /**
     * Process-wide counters of lifecycle calls, shared by all instances and incremented in
     * onCreate, onDestroy and onStartCommand.
     */
    public static int onCreateCalls = 0;
    public static int onDestroyCalls = 0;
    public static int onStartCommandCalls = 0;

    public static boolean IS_SERVICE_RUNNING = false;

    /**
     * isRecording is true from a successful start until stop or skip, while isResumeRecording
     * turns false during a pause: both true means actively recording, and true with false means
     * paused.
     */
    private boolean isRecording = false;
    private boolean isResumeRecording = false;

    /**
     * Only one listener is held, and setting a new one replaces the old. Whether it is null
     * decides if stop and skip call stopSelf.
     */
    private OnRecordingStatusChangedListener onRecordingStatusChangedListener = null;

    /**
     * Builds an explicit intent for this service with the flag stored under
     * EXTRA_ACTIVITY_STARTER, which onStartCommand reads with a default of false.
     */
    public static Intent makeIntent(Context context, boolean startedFromNotification) {
        Intent intent = new Intent(context.getApplicationContext(), RecordingService.class);
        intent.putExtra(EXTRA_ACTIVITY_STARTER, startedFromNotification);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public void setOnRecordingStatusChangedListener(OnRecordingStatusChangedListener onRecordingStatusChangedListener) {
        this.onRecordingStatusChangedListener = onRecordingStatusChangedListener;
    }

    /**
     * Lets a client bound in the same process get this service instance directly and call its
     * public methods.
     */
    public class LocalBinder extends Binder {
        public RecordingService getService() {
            return RecordingService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStartCommandCalls++;
        intent.getBooleanExtra(EXTRA_ACTIVITY_STARTER, false);

        // START_NOT_STICKY: if the system kills the process, the service is not recreated until a
        // new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        onCreateCalls++;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        onDestroyCalls++;
        super.onDestroy();

        // A recorder still present at destruction is finalized through stopRecording, so an
        // attached listener receives the RecordingModel before it is dropped.
        if (mRecorder != null) {
            stopRecording();
        }

        if (onRecordingStatusChangedListener != null) {
            onRecordingStatusChangedListener = null;
        }
    }

    /**
     * pMaxDuration is in milliseconds. Any exception during setup or start is only logged: the
     * flags are left as they were and the listener is not called.
     */
    public void startRecording(int pMaxDuration) {
        try {
            // Picks a new file name on each start, so a later stop or skip acts on this
            // recording's path.
            setFileNameAndPath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: the audio source, then the output format, then the
            // encoder; the output file and encoding options must be set before prepare().
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.setMaxDuration(pMaxDuration);
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(192000);
            // When the max duration is reached the recorder reports
            // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, and this listener finalizes the recording
            // just like a normal stop.
            mRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                }
            });
            mRecorder.prepare();
            mRecorder.start();
            // State and listener are updated only after start() has returned without throwing.
            mStartingTimeMillis = System.currentTimeMillis();
            isRecording = true;
            isResumeRecording = true;
            startTimer();
            if (onRecordingStatusChangedListener != null) {
                onRecordingStatusChangedListener.onRecordingStarted();
            }
        } catch (Exception e) {
            Log.e(TAG, CLASS_NAME + " - startRecording(): " + "prepare() failed" + e.toString());
        }
    }

    private void setFileNameAndPath() {
        // Gives names of the form REC_<epoch millis>, and the path joins that name to the
        // directory returned by FileUtils.
        mFileName = "REC_" + System.currentTimeMillis();
        mFilePath = FileUtils.getDirectoryPath(RecordingService.this) + "/" + mFileName + ".mp3";
    }

    /**
     * Starts the count from zero on a new java.util.Timer whose task runs on the timer's own
     * thread, first after 100 ms and then every 100 ms, so the listener callbacks arrive off the
     * main thread.
     */
    private void startTimer() {
        Timer timer = new Timer();
        mElapsedMillis = 0;

        mIncrementTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mIncrementTimerTask == null) cancel();
                // Each tick adds 100 ms. The value passed on is whole seconds by integer division:
                // 1900 ms gives 1 and 2000 ms gives 2.
                mElapsedMillis += (100);
                if (onRecordingStatusChangedListener != null) {
                    onRecordingStatusChangedListener.onTimerChanged((int) mElapsedMillis / 1000);
                }

                // mRecorder is checked here because stop or skip may clear it between ticks.
                // Errors from getMaxAmplitude are caught so that one failing tick does not end the
                // timer thread.
                if (onRecordingStatusChangedListener != null && mRecorder != null) {
                    try {
                        onRecordingStatusChangedListener.onAmplitudeInfo(mRecorder.getMaxAmplitude());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        timer.scheduleAtFixedRate(mIncrementTimerTask, 100, 100);
    }

    /**
     * With no active recorder, the NullPointerException is caught and only logged. The service
     * stops itself only when no listener is attached. When stop() throws (no audio was recorded
     * yet, or start failed), the recorder is still released and the timer and flags reset, but no
     * recording is reported.
     */
    public void stopRecording() {
        try {
            // stop() finalizes the file and must come before release(). A released recorder cannot
            // be reused, so the field is cleared.
            mRecorder.stop();
            mRecorder.release();

            isRecording = false;
            isResumeRecording = false;
            mRecorder = null;

            if (mIncrementTimerTask != null) {
                mIncrementTimerTask.cancel();
                mIncrementTimerTask = null;
            }

            // The length passed is the tick count in mElapsedMillis, not the time since
            // mStartingTimeMillis: 3000 ms before a pause plus 2000 ms after resuming gives 5000,
            // however long the pause lasted.
            RecordingModel recordingModel = new RecordingModel(
                    mFileName,
                    mFilePath,
                    mElapsedMillis,
                    System.currentTimeMillis(),
                    0
            );

            if (onRecordingStatusChangedListener != null) {
                onRecordingStatusChangedListener.onRecordingStopped(recordingModel);
            }

            // With no listener attached the service stops itself; with one attached it keeps
            // running for the bound client.
            if (onRecordingStatusChangedListener == null) {
                stopSelf();
            }
            //Remove notification.
            stopForeground(true);

        } catch (Exception e) {
            Log.e("RecordingService", "stopRecording", e);
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
            isRecording = false;
            isResumeRecording = false;
            if (mIncrementTimerTask != null) {
                mIncrementTimerTask.cancel();
                mIncrementTimerTask = null;
            }
        }
    }

    /**
     * Discards the current recording. It stops and releases the recorder, resets the count to
     * zero, notifies onRecordingSkip and deletes the output file, and no RecordingModel is
     * produced.
     */
    public void skipFileRecord() {
        try {
            mRecorder.stop();
            mRecorder.release();

            isRecording = false;
            isResumeRecording = false;
            mRecorder = null;
            mElapsedMillis = 0;
            if (onRecordingStatusChangedListener != null) {
                onRecordingStatusChangedListener.onRecordingSkip();
            }
            if (mIncrementTimerTask != null) {
                mIncrementTimerTask.cancel();
                mIncrementTimerTask = null;
            }

            // mFilePath stays null only until the first startRecording on this instance.
            if (mFilePath != null) {
                File audioFile = new File(mFilePath);
                if (audioFile.exists()) {
                    audioFile.delete();
                }
            }

            if (onRecordingStatusChangedListener == null) {
                stopSelf();
            }

            stopForeground(true);

        } catch (Exception e) {
            Log.e("RecordingService", "skipFileRecord", e);
        }
    }

    /**
     * Cancels the tick task so that paused time is not counted. isRecording stays true, which
     * marks the paused state.
     */
    public void pauseRecording() {
        try {
            // With no recorder this throws NullPointerException, which the catch only logs, so the
            // flags and listener are left untouched.
            mRecorder.pause();

            isResumeRecording = false;

            if (onRecordingStatusChangedListener != null) {
                onRecordingStatusChangedListener.onRecordingPause();
            }
            if (mIncrementTimerTask != null) {
                mIncrementTimerTask.cancel();
                mIncrementTimerTask = null;
            }
        } catch (Exception e) {
            Log.e("RecordingService", "pauseRecording", e);
        }
    }

    /**
     * Resumes the recorder and starts a new Timer with the same 100 ms tick as startTimer. It does
     * not reset mElapsedMillis, so the count continues from the value pause left.
     */
    public void resumeRecording() {
        try {
            mRecorder.resume();

            isResumeRecording = true;

            if (onRecordingStatusChangedListener != null) {
                onRecordingStatusChangedListener.onRecordingResume();
            }

            Timer timer = new Timer();

            mIncrementTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mIncrementTimerTask == null) cancel();
                    mElapsedMillis += (100);
                    if (onRecordingStatusChangedListener != null) {
                        onRecordingStatusChangedListener.onTimerChanged((int) mElapsedMillis / 1000);
                    }

                    if (onRecordingStatusChangedListener != null && mRecorder != null) {
                        try {
                            onRecordingStatusChangedListener.onAmplitudeInfo(mRecorder.getMaxAmplitude());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            };

            timer.scheduleAtFixedRate(mIncrementTimerTask, 100, 100);
        } catch (Exception e) {
            System.out.println("RecordingService.resumeRecording e = " + e);
        }
    }

    /**
     * Builds an ongoing notification, which the user cannot swipe away. On Android O and later it
     * uses the channel created below; earlier versions ignore the empty channel id.
     */
    private Notification createNotification() {
        String channelId = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId).setSmallIcon(R.drawable.ic_mic_white_36dp)
                .setContentTitle(getString(R.string.notification_recording))
                .setOngoing(true);

        return notificationBuilder.build();
    }

    /**
     * Registers a low-importance channel, which shows without sound, with private lock-screen
     * visibility. Creating it again with the same id does not add a second channel.
     */
    private String createNotificationChannel() {
        String NOTIFICATION_CHANNEL_ID = "recording_service";
        String NOTIFICATION_CHANNEL_NAME = "Recording Service";
        @SuppressLint("InlinedApi") NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        manager.createNotificationChannel(notificationChannel);

        return NOTIFICATION_CHANNEL_ID;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * True only while a recording is running and not paused.
     */
    public boolean isResumeRecording() {
        return isResumeRecording;
    }

    /**
     * True only when both the storage-write and the microphone permissions are granted.
     */
    private boolean hasPermissions() {
        int mWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int mRecordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return (mWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED && mRecordAudioPermission == PackageManager.PERMISSION_GRANTED);
    }

    public interface OnRecordingStatusChangedListener {
        /**
         * on recording started.
         */
        void onRecordingStarted();

        /**
         * on recording paused.
         */
        void onRecordingPause();

        /**
         * on recording resumed from paused.
         */
        void onRecordingResume();

        /**
         * on recording stopped.
         *
         * @param pRecordingModel recording information.
         */
        void onRecordingStopped(RecordingModel pRecordingModel);

        /**
         * on skip file recording
         */
        void onRecordingSkip();

        /**
         * on timer changed by seconds.
         *
         * @param pElapsedSeconds elapsed recording time in seconds.
         */
        void onTimerChanged(int pElapsedSeconds);

        /**
         * @param pAmplitude maximum amplitude sampled since the last call.
         */
        void onAmplitudeInfo(int pAmplitude);
    }
}
