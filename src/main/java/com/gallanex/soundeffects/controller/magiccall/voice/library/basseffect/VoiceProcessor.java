/*
 * Changes the pitch, tempo and loudness of a whole mono 16-bit source held in memory, one hop of
 * output per process call. Each call windows a grain, adds its first half to the tail kept from
 * the previous grain and saves its second half as the new tail, with align placing the grain so it
 * joins the last one smoothly. The setters only store factors that the next grain reads. seek
 * resets the read position and the tail, and once the source is passed, one more call flushes the
 * tail.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect;

import java.util.Arrays;

/**
 * Pitch, rate and amplify on mono 16-bit samples, one hop (20 ms) of output per call.
 * <p>
 * Each value is a factor 2^(value/100): 0 leaves the sound as it is, +100 doubles (an octave up,
 * twice as fast, twice as loud), -100 halves. The output is built from 40 ms Hann-windowed grains
 * overlapping by half (WSOLA): each grain reads the source at pitch speed, so the pitch changes,
 * and grains start rate x 20 ms of source apart, so the tempo follows the rate alone. Each grain's
 * start is moved by up to 5 ms to the place that best continues the previous one.
 */
public class VoiceProcessor {
    private final int mHop;
    private final int mStep;
    private final int mGrain;
    private final int mSearch;
    private final float[] mWindow;
    private final float[] mTail;
    private final float[] mTarget;

    private double mPitch = 1;
    private double mTempo = 1;
    private double mGain = 1;
    private double mReadPos;
    private double mLastStart = -1;
    private double mLastPitch = 1;
    private boolean mFlushed;

    public VoiceProcessor(int sampleRate) {
        // At 44100 Hz this gives hop 882, grain 1764, a search of 220 frames either side and step
        // 5, so mTarget holds (882 + 4) / 5 = 177 points; at 8000 Hz step is 1 and every frame is
        // compared.
        mHop = Math.max(32, sampleRate / 50);
        mGrain = 2 * mHop;
        mSearch = Math.max(1, sampleRate / 200);
        mStep = Math.max(1, sampleRate / 8000);
        mWindow = new float[mGrain];
        for (int i = 0; i < mGrain; i++) {
            // A periodic Hann window, so w[i] + w[i + hop] = 1 for every i and two
            // half-overlapping grains sum back to the source level.
            mWindow[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / mGrain));
        }
        mTail = new float[mHop];
        mTarget = new float[(mHop + mStep - 1) / mStep];
    }

    public int getHop() {
        return mHop;
    }

    public void setPitch(int value) {
        mPitch = factor(value);
    }

    public void setRate(int value) {
        mTempo = factor(value);
    }

    public void setAmplify(int value) {
        mGain = factor(value);
    }

    static double factor(int value) {
        return Math.pow(2, value / 100.0);
    }

    /**
     * Source frame the next grain starts from.
     */
    public double getPosition() {
        return mReadPos;
    }

    public void seek(double frame) {
        mReadPos = Math.max(0, frame);
        // -1 marks that there is no previous grain, so the next grain starts exactly at frame
        // instead of being aligned to audio before the jump; clearing the tail keeps that audio
        // out of the output as well.
        mLastStart = -1;
        mFlushed = false;
        Arrays.fill(mTail, 0);
    }

    /**
     * Writes the next hop of output to out and returns its length; 0 once the source and the last
     * grain's tail are used up.
     */
    public int process(short[] src, short[] out) {
        if (mReadPos >= src.length) {
            if (mFlushed) return 0;
            mFlushed = true;
            // The first call past the end outputs the last grain's saved tail, and later calls
            // return 0; an empty source gives one hop of silence.
            for (int i = 0; i < mHop; i++) {
                out[i] = clip(mTail[i] * mGain);
            }
            Arrays.fill(mTail, 0);
            return mHop;
        }
        double start = mLastStart < 0 ? mReadPos : align(src, mReadPos);
        for (int i = 0; i < mGrain; i++) {
            // A grain covers mGrain x pitch source frames: at pitch 2 and 44100 Hz it reads 3528
            // frames and plays them in 1764.
            float v = sample(src, start + i * mPitch) * mWindow[i];
            if (i < mHop) {
                out[i] = clip((mTail[i] + v) * mGain);
            } else {
                mTail[i - mHop] = v;
            }
        }
        mLastStart = start;
        mLastPitch = mPitch;
        // Only tempo moves the read position: at rate 0 and pitch +100, grains still start 882
        // frames apart, so the duration stays the same while the pitch doubles.
        mReadPos += mHop * mTempo;
        return mHop;
    }

    /**
     * The start near nominal whose samples correlate best (normalised) with what would have
     * followed the previous grain; that natural continuation is tried first and kept on ties. The
     * search goes in steps of about 1/8000 s, then looks at the frames around the best step.
     */
    private double align(short[] src, double nominal) {
        for (int k = 0; k < mTarget.length; k++) {
            // Uses the previous grain's pitch, because the target is what that grain would have
            // read next, sampled every mStep frames.
            mTarget[k] = sample(src, mLastStart + (mHop + k * mStep) * mLastPitch);
        }
        double natural = mLastStart + mHop * mLastPitch;
        double best = nominal;
        double bestScore = Double.NEGATIVE_INFINITY;
        if (Math.abs(natural - nominal) <= mSearch) {
            best = natural;
            bestScore = score(src, natural);
        }
        int bestOffset = 0;
        for (int d = -mSearch; d <= mSearch; d += mStep) {
            double s = nominal + d >= 0 ? score(src, nominal + d) : Double.NEGATIVE_INFINITY;
            if (s > bestScore) {
                bestScore = s;
                best = nominal + d;
                bestOffset = d;
            }
        }
        // Refines between the neighbouring coarse steps and skips the winner already scored: with
        // step 5 and best offset 10, offsets 6 to 14 are tried.
        for (int d = bestOffset - mStep + 1; d < bestOffset + mStep; d++) {
            double s = nominal + d >= 0 && d != bestOffset ? score(src, nominal + d) : Double.NEGATIVE_INFINITY;
            if (s > bestScore) {
                bestScore = s;
                best = nominal + d;
            }
        }
        return best;
    }

    private double score(short[] src, double start) {
        double dot = 0;
        // Starting above zero makes silence score 0 instead of dividing by zero. Dividing by the
        // candidate's own energy keeps loud passages from winning just by being loud.
        double energy = 1e-9;
        for (int k = 0; k < mTarget.length; k++) {
            float v = sample(src, start + k * mStep * mPitch);
            dot += mTarget[k] * v;
            energy += v * v;
        }
        return dot / Math.sqrt(energy);
    }

    private static float sample(short[] src, double pos) {
        int i = (int) pos;
        // Linear interpolation: pos 10.25 gives src[10] + 0.25 x (src[11] - src[10]). Past the
        // last frame the neighbour counts as 0.
        if (pos < 0 || i >= src.length) return 0;
        float a = src[i];
        float b = i + 1 < src.length ? src[i + 1] : 0;
        return a + (b - a) * (float) (pos - i);
    }

    private static short clip(double v) {
        // Saturates instead of wrapping: 20000 at gain 2 gives 32767.
        if (v > Short.MAX_VALUE) return Short.MAX_VALUE;
        if (v < Short.MIN_VALUE) return Short.MIN_VALUE;
        return (short) Math.round(v);
    }
}
