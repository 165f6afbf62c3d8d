// Stand-in for VideoHandle.EpEditor (the EpMedia video editor, not served by any registry here):
// music() only, built on Android's MediaExtractor, MediaCodec and MediaMuxer and on the audio_mixer
// stand-in. It writes an MP4 whose video track is the input video's, copied sample by sample, and
// whose audio is the given audio at audioVolume, mixed with the video's own sound at videoVolume
// when the video has one, encoded to AAC and cut at the video's length. It works on its own thread
// and calls the listener on the main thread: onProgress (0 to 1), then onSuccess or onFailure.
package VideoHandle;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import zeroonezero.android.audio_mixer.AudioMixer;
import zeroonezero.android.audio_mixer.input.AudioInput;
import zeroonezero.android.audio_mixer.input.GeneralAudioInput;

public class EpEditor {
    private static final String TAG = "EpEditor";
    private static final long TIMEOUT_US = 10_000;

    private EpEditor() {
    }

    public static void music(String videoin, String audioin, String output, float videoVolume,
                             float audioVolume, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Progress progress = new Progress(main, listener);
        new Thread(() -> {
            boolean success = false;
            File mixed = null;
            try {
                mixed = File.createTempFile("music", ".wav");
                mixAudio(videoin, audioin, mixed, videoVolume, audioVolume, progress);
                mux(videoin, mixed, output, progress);
                success = true;
            } catch (Exception e) {
                Log.e(TAG, "Putting " + audioin + " on " + videoin + " failed", e);
                new File(output).delete();
            } finally {
                if (mixed != null) {
                    mixed.delete();
                }
            }
            boolean done = success;
            main.post(() -> {
                if (done) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, TAG).start();
    }

    /** Mixes the video's own sound (if any) and the audio into one WAV file: the first half of the progress. */
    private static void mixAudio(String videoin, String audioin, File mixed, float videoVolume,
                                 float audioVolume, Progress progress) throws IOException, InterruptedException {
        AudioMixer mixer = new AudioMixer(mixed.getPath());
        MediaExtractor probe = new MediaExtractor();
        try {
            probe.setDataSource(videoin);
            if (findTrack(probe, "audio/") >= 0) {
                AudioInput own = new GeneralAudioInput(null, Uri.fromFile(new File(videoin)), null);
                own.setVolume(videoVolume);
                mixer.addDataSource(own);
            }
        } finally {
            probe.release();
        }
        AudioInput music = new GeneralAudioInput(null, Uri.fromFile(new File(audioin)), null);
        music.setVolume(audioVolume);
        mixer.addDataSource(music);
        mixer.setMixingType(AudioMixer.MixingType.PARALLEL);
        CountDownLatch end = new CountDownLatch(1);
        mixer.setProcessingListener(new AudioMixer.ProcessingListener() {
            @Override
            public void onProgress(double value) {
                progress.report((float) value / 2);
            }

            @Override
            public void onEnd() {
                end.countDown();
            }
        });
        mixer.start();
        mixer.processAsync();
        end.await();
        if (!mixed.isFile()) {
            throw new IOException("Mixing the sound failed");
        }
    }

    /** Copies the video track and encodes the WAV to AAC beside it: the second half of the progress. */
    private static void mux(String videoin, File wav, String output, Progress progress) throws IOException {
        MediaExtractor video = new MediaExtractor();
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        try (InputStream pcm = new BufferedInputStream(new FileInputStream(wav), 1 << 16)) {
            video.setDataSource(videoin);
            int track = findTrack(video, "video/");
            if (track < 0) {
                throw new IOException("No video track in " + videoin);
            }
            video.selectTrack(track);
            MediaFormat videoFormat = video.getTrackFormat(track);

            // The mixer's output: a canonical 44-byte header, then 16-bit little-endian samples.
            byte[] header = new byte[44];
            if (read(pcm, header, header.length) < header.length) {
                throw new IOException("No sound to put on the video");
            }
            int channels = (header[22] & 0xff) | (header[23] & 0xff) << 8;
            int rate = (header[24] & 0xff) | (header[25] & 0xff) << 8 | (header[26] & 0xff) << 16 | (header[27] & 0xff) << 24;
            long dataSize = ((header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16
                    | (long) (header[43] & 0xff) << 24);
            int frameBytes = 2 * channels;
            long frames = dataSize / frameBytes;
            if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                frames = Math.min(frames, videoFormat.getLong(MediaFormat.KEY_DURATION) * rate / 1_000_000);
            }

            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(videoFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            int videoTrack = muxer.addTrack(videoFormat);
            MediaFormat aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
            aac.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            aac.setInteger(MediaFormat.KEY_BIT_RATE, 128_000);
            aac.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16_384);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(aac, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] chunk = new byte[0];
            long fed = 0;
            boolean inputDone = false;
            int audioTrack = -1;
            while (true) {
                if (!inputDone) {
                    int index = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer in = encoder.getInputBuffer(index);
                        int want = (int) Math.min(in.remaining() / frameBytes, frames - fed) * frameBytes;
                        if (chunk.length < want) {
                            chunk = new byte[want];
                        }
                        int got = read(pcm, chunk, want);
                        got -= got % frameBytes;
                        long time = fed * 1_000_000 / rate;
                        if (got <= 0) {
                            encoder.queueInputBuffer(index, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            in.put(chunk, 0, got);
                            encoder.queueInputBuffer(index, 0, got, time, 0);
                            fed += got / frameBytes;
                            progress.report(0.5f + 0.5f * fed / frames);
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer starts once both tracks are known; the whole video goes in first.
                    audioTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    copySamples(video, muxer, videoTrack, videoFormat);
                } else if (index >= 0) {
                    ByteBuffer out = encoder.getOutputBuffer(index);
                    if (audioTrack >= 0 && info.size > 0 && out != null
                            && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        muxer.writeSampleData(audioTrack, out, info);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            if (audioTrack < 0) {
                throw new IOException("The AAC encoder gave no output");
            }
            muxer.stop();
            progress.report(1f);
        } finally {
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                muxer.release();
            }
            video.release();
        }
    }

    private static void copySamples(MediaExtractor extractor, MediaMuxer muxer, int track, MediaFormat format) {
        int largest = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 0;
        ByteBuffer buffer = ByteBuffer.allocate(Math.max(largest, 1 << 20));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int size;
        while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
            int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            info.set(0, size, extractor.getSampleTime(), flags);
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Reads up to count bytes; fewer only at the end of the stream. */
    private static int read(InputStream in, byte[] b, int count) throws IOException {
        int done = 0;
        while (done < count) {
            int n = in.read(b, done, count - done);
            if (n < 0) {
                break;
            }
            done += n;
        }
        return done;
    }

    /** Passes progress to the main thread in steps of at least 1%. */
    private static final class Progress {
        private final Handler main;
        private final OnEditorListener listener;
        private float last = -1f;

        Progress(Handler main, OnEditorListener listener) {
            this.main = main;
            this.listener = listener;
        }

        synchronized void report(float value) {
            if (value - last >= 0.01f) {
                last = value;
                main.post(() -> listener.onProgress(value));
            }
        }
    }
}
