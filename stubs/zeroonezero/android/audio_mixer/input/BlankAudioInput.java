// Stand-in for zeroonezero.android.audio_mixer.input.BlankAudioInput (the audio_mixer library,
// not served by any registry here): a silence of the given length in microseconds.
package zeroonezero.android.audio_mixer.input;

import java.io.File;

public class BlankAudioInput extends AudioInput {
    private final long durationUs;

    public BlankAudioInput(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public void prepare() {
    }

    @Override
    public Pcm decode(File rawFile) {
        return new Pcm(null, 1_000_000, 1, Math.max(0L, durationUs));
    }
}
