/*
 * Drives playback from one worker thread. startAudio creates the thread only when none is
 * registered. play waits for samples, builds a track and loops. pauseAudio or the end clears
 * mThread so the loop exits. mLock guards the processor, mThread and mEnded, which the
 * caller-thread setters, seek and position reads share with the worker. The completion listener
 * runs on the main thread, and only after the end is reached, not after a pause.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one file through AudioTrack with pitch, rate and amplify applied as it plays. A worker
 * thread waits for the PcmSource samples, runs them through VoiceProcessor 20 ms at a time and
 * writes the result to a streaming track, which lives only while that thread runs (until
 * pauseAudio or the end).
 * <p>
 * Positions are whole seconds of the source; -1 when there is no media. The position equals the
 * duration only once the end is reached, and startAudio then starts from 0 again.
 */
public class DBMediaPlayer {
    private final PcmSource mSource;
    private final VoiceProcessor mProcessor;
    private final Object mLock = new Object();
    /**
     * A main-looper handler, so onMediaCompletion reaches the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The one worker allowed to run. A worker exits once it no longer matches this field, which is
     * how pause works without interrupting.
     */
    private Thread mThread;
    /**
     * Set when the processor runs dry, or when a seek lands at or past the duration.
     */
    private boolean mEnded;
    private IDBMediaListener mListener;

    public DBMediaPlayer(String path) {
        mSource = PcmSource.open(path);
        // The processor is null exactly when the source is, and every public method checks one of
        // them first.
        mProcessor = mSource == null ? null : new VoiceProcessor(mSource.getSampleRate());
    }

    public PcmSource getSource() {
        return mSource;
    }

    public void setOnDBMediaListener(IDBMediaListener listener) {
        mListener = listener;
    }

    public int getDuration() {
        return mSource == null ? -1 : mSource.getDurationSec();
    }

    public int getCurrentPosition() {
        if (mSource == null) return -1;
        int duration = getDuration();
        synchronized (mLock) {
            // At the end, reports the full duration: 10 for a 10-second file.
            if (mEnded) return duration;
            // getPosition counts source samples, so 220500 at 44100 Hz is second 5.
            int second = (int) (mProcessor.getPosition() / mSource.getSampleRate());
            // Capped at duration - 1 until the end, so a 10-second file shows at most 9. A zero
            // duration caps at 0.
            return Math.min(second, Math.max(duration - 1, 0));
        }
    }

    public void seekTo(int second) {
        if (mSource == null) return;
        int duration = getDuration();
        synchronized (mLock) {
            // A second at or past the duration marks the media ended. A negative second is clamped
            // to 0.
            mEnded = second >= duration;
            // An ended seek goes to Double.MAX_VALUE instead of a sample offset. Otherwise the
            // target is second × rate, so second 3 at 44100 Hz is 132300.
            mProcessor.seek(mEnded ? Double.MAX_VALUE : Math.max(second, 0) * (double) mSource.getSampleRate());
        }
    }

    public void startAudio() {
        if (mSource == null) return;
        synchronized (mLock) {
            // Restarts from 0 only after the end; a pause keeps its position.
            if (mEnded) {
                mProcessor.seek(0);
                mEnded = false;
            }
            // A worker is already running: it plays from the reset position on its next chunk, and
            // no second thread starts.
            if (mThread != null) return;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    play();
                }
            }, "DBMediaPlayer");
            mThread.start();
        }
    }

    /**
     * The worker stops after its current chunk (20 ms) and releases its track.
     */
    public void pauseAudio() {
        synchronized (mLock) {
            // Only the reference is cleared. A worker still blocked in await keeps waiting and
            // then exits at its first check.
            mThread = null;
        }
    }

    /**
     * Takes effect from the next chunk, because the worker calls process under the same lock.
     */
    public void setAudioPitch(int pitch) {
        if (mProcessor == null) return;
        synchronized (mLock) {
            mProcessor.setPitch(pitch);
        }
    }

    public void setAudioRate(int rate) {
        if (mProcessor == null) return;
        synchronized (mLock) {
            mProcessor.setRate(rate);
        }
    }

    public void setAmplify(int amplify) {
        if (mProcessor == null) return;
        synchronized (mLock) {
            mProcessor.setAmplify(amplify);
        }
    }

    private void play() {
        // Waits for decoding before any track exists.
        short[] samples = mSource.await();
        // Read after await because decoding can replace the rate with the one the decoder reports.
        int rate = mSource.getSampleRate();
        // The buffer holds at least 200 ms of samples (rate / 5) or the platform minimum, doubled
        // to bytes. At 44100 Hz this is 8820 * 2 = 17640 bytes when the minimum is smaller.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), rate / 5) * 2;
        short[] chunk = new short[mProcessor.getHop()];
        byte[] bytes = new byte[chunk.length * 2];
        long written = 0;
        boolean reachedEnd = false;
        AudioTrack track = null;
        try {
            track = new AudioTrack(
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
                    new AudioFormat.Builder().setSampleRate(rate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
                    bufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
            track.play();
            while (true) {
                int count;
                synchronized (mLock) {
                    // Pause or a newer worker has replaced this one, so it leaves without marking
                    // the end.
                    if (mThread != Thread.currentThread()) break;
                    count = mProcessor.process(samples, chunk);
                    // Zero output means the input is used up. The end is recorded and the thread
                    // slot released under the lock, so startAudio can start again.
                    if (count == 0) {
                        mEnded = true;
                        mThread = null;
                        reachedEnd = true;
                        break;
                    }
                }
                // Writes each sample low byte first, as 16-bit little-endian PCM.
                for (int i = 0; i < count; i++) {
                    bytes[2 * i] = (byte) chunk[i];
                    bytes[2 * i + 1] = (byte) (chunk[i] >> 8);
                }
                // In stream mode this write blocks and so paces the loop to playback speed. That
                // is why the lock is released before it.
                track.write(bytes, 0, count * 2);
                written += count;
            }
            if (reachedEnd) {
                // stop() plays out what is still buffered; wait for it before the track goes.
                track.stop();
                // Waits at most the buffer's duration plus 200 ms. For 17640 bytes at 44100 Hz,
                // that is 200 ms, so the limit is 400 ms.
                long limit = System.currentTimeMillis() + 1000L * bufferSize / 2 / rate + 200;
                // The head position is an unsigned 32-bit frame count, so it is masked before
                // comparing with the written total.
                while ((track.getPlaybackHeadPosition() & 0xFFFFFFFFL) < written
                        && System.currentTimeMillis() < limit) {
                    Thread.sleep(10);
                }
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the track is still released below.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            synchronized (mLock) {
                // Clears the slot only if it still belongs to this worker, so a newer worker
                // started after a pause keeps running.
                if (mThread == Thread.currentThread()) mThread = null;
            }
            if (track != null) {
                // pause and flush run only on an initialized track; a track that failed to
                // initialize is just released.
                if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                    track.pause();
                    track.flush();
                }
                track.release();
            }
        }
        // Read once, so the posted call uses the listener set when playback ended.
        final IDBMediaListener listener = mListener;
        if (reachedEnd && listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediaCompletion();
                }
            });
        }
    }
}
