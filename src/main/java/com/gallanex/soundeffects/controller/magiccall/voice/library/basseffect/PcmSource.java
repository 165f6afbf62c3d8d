/*
 * Each open starts one decoding thread and returns at once with the rate and duration. finish
 * stores the samples and opens the latch for every waiter. The WAV path reads the data chunk in
 * one go. The compressed path feeds MediaExtractor samples into a MediaCodec decoder and grows its
 * output as frames arrive. Both reduce frames to one channel with mixDown, and a failed decode
 * publishes an empty array.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/**
 * The audio of one file as mono 16-bit samples. open() reads only the header (a WAV file's own
 * header, or the track format through MediaExtractor for anything else), so the duration is known
 * at once; the samples are decoded on a worker thread and await() waits for them. Channels are
 * mixed down to one.
 */
public class PcmSource {
    /**
     * How long each codec dequeue waits: 10 ms, in microseconds.
     */
    private static final int TIMEOUT_US = 10000;

    private final long mDurationUs;
    /**
     * Volatile because the decoder thread can change it when the output format changes, while
     * other threads read it.
     */
    private volatile int mSampleRate;
    /**
     * Written before the latch counts down, so readers returning from await see it.
     */
    private volatile short[] mSamples;
    private final CountDownLatch mReady = new CountDownLatch(1);

    private PcmSource(int sampleRate, long durationUs) {
        mSampleRate = sampleRate;
        mDurationUs = durationUs;
    }

    /**
     * Returns null when the path holds no readable audio.
     */
    public static PcmSource open(String path) {
        // Missing paths and directories give null.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            PcmSource source = openWav(path);
            // A WAV that openWav rejects falls through to MediaExtractor.
            return source != null ? source : openCompressed(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    /**
     * Whole seconds, rounded.
     */
    public int getDurationSec() {
        // Math.round rounds half up, so 2,500,000 µs gives 3 and 2,400,000 gives 2.
        return (int) Math.round(mDurationUs / 1000000.0);
    }

    /**
     * Blocks until decoding ended; an empty array when it failed.
     */
    public short[] await() {
        try {
            // Once the latch is open, every later caller gets the same array at once.
            mReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // An interrupted wait returns an empty array and keeps the interrupt flag set.
            return new short[0];
        }
        return mSamples;
    }

    private void finish(short[] samples) {
        mSamples = samples;
        mReady.countDown();
    }

    /**
     * A RIFF/WAVE file of 16-bit PCM (format 1, or extensible); other WAV kinds return null and go
     * through MediaExtractor.
     */
    private static PcmSource openWav(final String path) throws IOException {
        final int channels, sampleRate, bits;
        final long dataOffset, dataSize;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[12];
            // A file under 12 bytes cannot hold the RIFF header.
            if (file.length() < 12) return null;
            file.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                return null;
            }
            int format = 0, ch = 0, rate = 0, bps = 0;
            long offset = -1, size = 0;
            byte[] chunk = new byte[8];
            // Walks the chunks, each with a 4-byte id and a 4-byte little-endian size, while a
            // full chunk header still fits.
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                // Masked to read the size as unsigned, so -1 becomes 4294967295 rather than a
                // negative length.
                long length = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                // Chunks are padded to an even size, so a 9-byte body is followed by one pad byte.
                long next = file.getFilePointer() + length + (length & 1);
                if ("fmt ".equals(id)) {
                    // Only the first 16 bytes of fmt are read; the rest of a longer chunk is
                    // skipped by seeking to next.
                    byte[] fmt = new byte[16];
                    file.readFully(fmt);
                    ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    // Reads the format tag at offset 0, channels at 2, rate at 4 and bits per
                    // sample at 14.
                    format = b.getShort(0) & 0xFFFF;
                    ch = b.getShort(2);
                    rate = b.getInt(4);
                    bps = b.getShort(14);
                } else if ("data".equals(id)) {
                    offset = file.getFilePointer();
                    // Writers that stream leave the size at 0 or -1: the data runs to the end.
                    long rest = file.length() - offset;
                    // A size of 0xFFFFFFFF with 1000 bytes left is read as 1000.
                    size = length == 0 || length > rest ? rest : length;
                    // Stops at data, so a fmt chunk placed after it is never read and the file is
                    // rejected.
                    break;
                }
                file.seek(next);
            }
            // 0xFFFE is the extensible tag. Besides the tag, only 16 bits, at least one channel, a
            // positive rate and a found data chunk pass.
            if ((format != 1 && format != 0xFFFE) || bps != 16 || ch < 1 || rate <= 0 || offset < 0) {
                return null;
            }
            channels = ch;
            sampleRate = rate;
            bits = bps;
            dataOffset = offset;
            dataSize = size;
        }
        // Counts whole frames only: 176400 bytes of 16-bit stereo is 44100 frames, and trailing
        // bytes short of a frame are dropped.
        final int frames = (int) (dataSize / (channels * (bits / 8)));
        // Duration in microseconds from the frame count: 44100 frames at 44100 Hz is 1,000,000.
        final PcmSource source = new PcmSource(sampleRate, frames * 1000000L / sampleRate);
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] mono = new short[0];
                try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
                    // frames * channels * 2 never exceeds dataSize, so readFully stays inside the
                    // data chunk.
                    byte[] data = new byte[frames * channels * 2];
                    file.seek(dataOffset);
                    file.readFully(data);
                    ShortBuffer pcm = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    mono = new short[frames];
                    mixDown(pcm, channels, mono, 0, frames);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // After an IOException, the empty array is what gets published.
                source.finish(mono);
            }
        }, "PcmSource-wav").start();
        return source;
    }

    private static PcmSource openCompressed(String path) throws IOException {
        final MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        // Takes the first audio track; the others are ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        // There is no audio track, so the extractor is released here, since no thread will do it.
        if (format == null) {
            extractor.release();
            return null;
        }
        // Without a duration key, the duration is 0 seconds.
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        // getInteger throws when the rate key is absent, which open turns into null.
        final PcmSource source = new PcmSource(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), durationUs);
        final MediaFormat trackFormat = format;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] mono = new short[0];
                try {
                    mono = source.decode(extractor, trackFormat);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // From here the thread owns the extractor and releases it whether or not
                    // decoding worked.
                    extractor.release();
                }
                source.finish(mono);
            }
        }, "PcmSource-codec").start();
        return source;
    }

    private short[] decode(MediaExtractor extractor, MediaFormat format) throws IOException {
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        // The track's channel count, replaced when the decoder reports its output format.
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Starts with room for 65536 samples and grows as needed.
        short[] out = new short[1 << 16];
        int count = 0;
        try {
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                // Input is fed until the extractor runs out, then one empty buffer flagged end of
                // stream follows.
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Output is drained in the same pass, so feeding and draining alternate on one
                // thread.
                int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's reported channel count and rate replace the track's, so later
                // buffers are split by what it really produces.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mSampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (index >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    ShortBuffer pcm = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    // Trailing samples that do not fill a whole frame are left out.
                    int frames = pcm.remaining() / channels;
                    if (count + frames > out.length) {
                        // Grows to double the size or to the exact need, whichever is larger.
                        out = Arrays.copyOf(out, Math.max(out.length * 2, count + frames));
                    }
                    mixDown(pcm, channels, out, count, frames);
                    count += frames;
                    codec.releaseOutputBuffer(index, false);
                    // The last buffer carries the end flag, and its samples are already copied.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
        } finally {
            codec.release();
        }
        // Trims the array to the frames actually decoded.
        return Arrays.copyOf(out, count);
    }

    private static void mixDown(ShortBuffer pcm, int channels, short[] out, int at, int frames) {
        for (int i = 0; i < frames; i++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += pcm.get();
            }
            // An integer average of the channels, truncated toward zero, so 3 and -4 give 0.
            out[at + i] = (short) (sum / channels);
        }
    }
}
