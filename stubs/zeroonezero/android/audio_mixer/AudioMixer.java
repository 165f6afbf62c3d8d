// Stand-in for zeroonezero.android.audio_mixer.AudioMixer (the audio_mixer library, not served by
// any registry here): mixes its inputs in parallel into one 16-bit PCM WAV file at the output path.
// Each input is decoded, given its volume, brought to a common rate (the highest, by linear
// interpolation) and channel count (mono, or stereo if any input has two channels or more), and
// summed with clipping. The result lasts as long as the longest input; with looping on, shorter
// inputs repeat until then, otherwise they fall silent. processAsync works on its own thread, which
// reports progress (0 to 1) and then calls onEnd, also when mixing failed (the output is then
// deleted).
package zeroonezero.android.audio_mixer;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zeroonezero.android.audio_mixer.input.AudioInput;

public class AudioMixer {
    private static final String TAG = "AudioMixer";
    private static final int BLOCK_FRAMES = 4096;

    /**
     * Only the parallel type exists here, unlike the library, which can also mix its inputs one
     * after another.
     */
    public enum MixingType {
        PARALLEL
    }

    public interface ProcessingListener {
        void onProgress(double progress);

        void onEnd();
    }

    private final File output;
    private final List<AudioInput> inputs = new ArrayList<>();
    private boolean looping;
    private MixingType mixingType = MixingType.PARALLEL;
    private ProcessingListener listener;
    private boolean started;
    private volatile boolean released;

    public AudioMixer(String outputPath) {
        output = new File(outputPath);
    }

    public void addDataSource(AudioInput input) {
        inputs.add(input);
    }

    public void setLoopingEnabled(boolean looping) {
        this.looping = looping;
    }

    public void setMixingType(MixingType mixingType) {
        this.mixingType = mixingType;
    }

    public void setProcessingListener(ProcessingListener listener) {
        this.listener = listener;
    }

    /** Checks that every input can be read and the output can be written. */
    public void start() throws IOException {
        if (inputs.isEmpty()) {
            throw new IOException("Nothing to mix");
        }
        for (AudioInput input : inputs) {
            input.prepare();
        }
        new FileOutputStream(output).close();
        started = true;
    }

    public void processAsync() {
        if (!started) {
            throw new IllegalStateException("start() must succeed first");
        }
        new Thread(this::process, TAG).start();
    }

    /** Stops a mixing in progress; no more callbacks follow. */
    public void release() {
        released = true;
    }

    private void process() {
        List<File> temporary = new ArrayList<>();
        try {
            List<AudioInput.Pcm> decoded = new ArrayList<>();
            for (AudioInput input : inputs) {
                File raw = File.createTempFile("mix", ".pcm");
                temporary.add(raw);
                decoded.add(input.decode(raw));
            }
            mix(decoded);
        } catch (Exception e) {
            Log.e(TAG, "Mixing into " + output + " failed", e);
            output.delete();
        } finally {
            for (File file : temporary) {
                file.delete();
            }
            if (listener != null && !released) {
                listener.onEnd();
            }
        }
    }

    private void mix(List<AudioInput.Pcm> decoded) throws IOException {
        int rate = 0;
        int channels = 1;
        for (AudioInput.Pcm pcm : decoded) {
            if (pcm.file != null) {
                rate = Math.max(rate, pcm.sampleRate);
                channels = Math.max(channels, Math.min(2, pcm.channels));
            }
        }
        if (rate == 0) {
            rate = 44100;
        }
        List<Source> sources = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < decoded.size(); i++) {
            Source source = new Source(decoded.get(i), inputs.get(i).getVolume(), rate, channels);
            sources.add(source);
            total = Math.max(total, source.length);
        }
        boolean repeat = looping && mixingType == MixingType.PARALLEL;
        float[] mixed = new float[channels];
        byte[] block = new byte[BLOCK_FRAMES * channels * 2];
        long reported = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(output), 1 << 16)) {
            out.write(wavHeader(rate, channels, total));
            for (long frame = 0; frame < total; ) {
                int count = (int) Math.min(BLOCK_FRAMES, total - frame);
                int at = 0;
                for (int k = 0; k < count; k++, frame++) {
                    Arrays.fill(mixed, 0f);
                    for (Source source : sources) {
                        source.addTo(mixed, frame, repeat);
                    }
                    for (float value : mixed) {
                        int s = Math.round(Math.max(-32768f, Math.min(32767f, value)));
                        block[at++] = (byte) s;
                        block[at++] = (byte) (s >> 8);
                    }
                }
                out.write(block, 0, at);
                if (released) {
                    throw new IOException("Released while mixing");
                }
                if (listener != null && frame - reported >= rate) {
                    reported = frame;
                    listener.onProgress((double) frame / total);
                }
            }
        } finally {
            for (Source source : sources) {
                source.close();
            }
        }
        if (listener != null) {
            listener.onProgress(1.0);
        }
    }

    private static byte[] wavHeader(int rate, int channels, long frames) {
        long dataSize = Math.min(frames * channels * 2, 0xFFFFFFFFL - 36);
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putLe(h, 4, 36 + dataSize, 4);
        put(h, 8, "WAVEfmt ");
        putLe(h, 16, 16, 4);
        putLe(h, 20, 1, 2);
        putLe(h, 22, channels, 2);
        putLe(h, 24, rate, 4);
        putLe(h, 28, (long) rate * channels * 2, 4);
        putLe(h, 32, channels * 2, 2);
        putLe(h, 34, 16, 2);
        put(h, 36, "data");
        putLe(h, 40, dataSize, 4);
        return h;
    }

    private static void put(byte[] b, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            b[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putLe(byte[] b, int offset, long value, int count) {
        for (int i = 0; i < count; i++) {
            b[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /** One decoded input, read in order, resampled to the output rate and channel count. */
    private static final class Source {
        final AudioInput.Pcm pcm;
        final float volume;
        final int outChannels;
        final double step;
        final long length;
        final byte[] buffer = new byte[1 << 16];
        int position;
        int limit;
        InputStream in;
        long index = -1;
        int[] current;
        int[] next;

        Source(AudioInput.Pcm pcm, float volume, int rate, int outChannels) {
            this.pcm = pcm;
            this.volume = volume;
            this.outChannels = outChannels;
            step = (double) pcm.sampleRate / rate;
            length = pcm.frames <= 0 ? 0 : (long) Math.ceil(pcm.frames / step);
            current = new int[Math.max(1, pcm.channels)];
            next = new int[current.length];
        }

        /** Adds this input's sample at the output frame, repeating it past its end if asked. */
        void addTo(float[] mixed, long frame, boolean repeat) throws IOException {
            if (pcm.file == null || length == 0 || (frame >= length && !repeat)) {
                return;
            }
            double at = (frame % length) * step;
            long first = Math.min((long) at, pcm.frames - 1);
            double fraction = at - first;
            seek(first);
            for (int c = 0; c < outChannels; c++) {
                int source = Math.min(c, current.length - 1);
                double a = current[source];
                double b = next[source];
                mixed[c] += (float) ((a + (b - a) * fraction) * volume);
            }
        }

        /** Makes current frame number target, and next the one after it (the same at the end). */
        private void seek(long target) throws IOException {
            if (in == null || target < index) {
                close();
                in = new FileInputStream(pcm.file);
                position = 0;
                limit = 0;
                index = 0;
                readFrame(current);
                readFrame(next);
                if (pcm.frames < 2) {
                    System.arraycopy(current, 0, next, 0, next.length);
                }
            }
            while (index < target) {
                int[] swap = current;
                current = next;
                next = swap;
                index++;
                if (index + 1 < pcm.frames) {
                    readFrame(next);
                } else {
                    System.arraycopy(current, 0, next, 0, next.length);
                }
            }
        }

        private void readFrame(int[] frame) throws IOException {
            for (int c = 0; c < frame.length; c++) {
                frame[c] = (short) (readByte() | (readByte() << 8));
            }
        }

        private int readByte() throws IOException {
            if (position == limit) {
                limit = Math.max(0, in.read(buffer));
                position = 0;
                if (limit == 0) {
                    return 0;
                }
            }
            return buffer[position++] & 0xff;
        }

        void close() throws IOException {
            if (in != null) {
                in.close();
                in = null;
            }
        }
    }
}
