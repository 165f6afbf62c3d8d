// Stand-in for zeroonezero.android.audio_mixer.input.AudioInput (the audio_mixer library, not
// served by any registry here): one source for AudioMixer, with its volume. AudioMixer.start calls
// prepare on each input, and the mixing thread has each one decode itself to raw PCM.
package zeroonezero.android.audio_mixer.input;

import java.io.File;
import java.io.IOException;

public abstract class AudioInput {
    private float volume = 1f;

    /** Gain applied to every sample of this input: 1 keeps it, 0.5 halves it. */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** Checks that the input can be read, before any mixing starts. */
    public abstract void prepare() throws IOException;

    /** Decodes the whole input into rawFile as 16-bit little-endian interleaved PCM. */
    public abstract Pcm decode(File rawFile) throws IOException;

    /**
     * Decoded audio: a raw PCM file with its sample rate, channel count and length in frames. A
     * silence has no file and counts its length in microseconds (a rate of 1,000,000 frames/s).
     */
    public static final class Pcm {
        public final File file;
        public final int sampleRate;
        public final int channels;
        public final long frames;

        public Pcm(File file, int sampleRate, int channels, long frames) {
            this.file = file;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.frames = frames;
        }
    }
}
