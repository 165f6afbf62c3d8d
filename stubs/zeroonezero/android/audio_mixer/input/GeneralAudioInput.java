// Stand-in for zeroonezero.android.audio_mixer.input.GeneralAudioInput (the audio_mixer library,
// not served by any registry here): the first audio track of a file or content Uri. A 16-bit PCM
// WAV is read directly; anything else (MP3, AAC, the sound of a video...) goes through Android's
// MediaExtractor and MediaCodec. The headers, if any, go to MediaExtractor.
package zeroonezero.android.audio_mixer.input;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public class GeneralAudioInput extends AudioInput {
    private static final long TIMEOUT_US = 10_000;
    private final Context context;
    private final Uri uri;
    private final Map<String, String> headers;

    /** The context may be null for a file Uri; it is needed for content Uris. */
    public GeneralAudioInput(Context context, Uri uri, Map<String, String> headers) {
        this.context = context;
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public void prepare() throws IOException {
        try (InputStream in = open()) {
            if (readWavHeader(in) != null) {
                return;
            }
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            selectAudioTrack(extractor);
        } finally {
            extractor.release();
        }
    }

    @Override
    public Pcm decode(File rawFile) throws IOException {
        try (InputStream in = open()) {
            int[] wav = readWavHeader(in);
            if (wav != null) {
                long bytes = 0;
                try (OutputStream out = new FileOutputStream(rawFile)) {
                    byte[] buffer = new byte[1 << 16];
                    long left = wav[2] <= 0 ? Long.MAX_VALUE : wav[2];
                    int n;
                    while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                        out.write(buffer, 0, n);
                        bytes += n;
                        left -= n;
                    }
                }
                return new Pcm(rawFile, wav[0], wav[1], bytes / (2L * wav[1]));
            }
        }
        return decodeWithCodec(rawFile);
    }

    private InputStream open() throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /**
     * Reads a RIFF/WAVE header up to its data chunk. Returns {sample rate, channels, data size}
     * for 16-bit integer PCM, with the stream at the first sample, or null for anything else. A
     * data size of 0 or one past 2 GB counts as unknown: the samples then run to the end.
     */
    private static int[] readWavHeader(InputStream in) throws IOException {
        byte[] head = new byte[12];
        if (!readFully(in, head, 12) || !"RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
            return null;
        }
        int rate = 0;
        int channels = 0;
        boolean pcm16 = false;
        byte[] chunk = new byte[8];
        while (readFully(in, chunk, 8)) {
            String id = new String(chunk, 0, 4, "US-ASCII");
            long size = le(chunk, 4, 4) & 0xffffffffL;
            if ("data".equals(id)) {
                return pcm16 && rate > 0 && channels > 0 ? new int[]{rate, channels, (int) size} : null;
            }
            if ("fmt ".equals(id) && size >= 16 && size <= 1024) {
                byte[] fmt = new byte[(int) size];
                if (!readFully(in, fmt, fmt.length)) {
                    return null;
                }
                int tag = le(fmt, 0, 2);
                if (tag == 0xFFFE && size >= 26) {
                    tag = le(fmt, 24, 2);
                }
                channels = le(fmt, 2, 2);
                rate = le(fmt, 4, 4);
                pcm16 = tag == 1 && le(fmt, 14, 2) == 16;
                skipFully(in, size & 1);
            } else {
                skipFully(in, size + (size & 1));
            }
        }
        return null;
    }

    private static int le(byte[] b, int offset, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (b[offset + i] & 0xff);
        }
        return value;
    }

    private static boolean readFully(InputStream in, byte[] b, int count) throws IOException {
        int done = 0;
        while (done < count) {
            int n = in.read(b, done, count - done);
            if (n < 0) {
                return false;
            }
            done += n;
        }
        return true;
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long n = in.skip(count);
            if (n <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                n = 1;
            }
            count -= n;
        }
    }

    private int selectAudioTrack(MediaExtractor extractor) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            extractor.setDataSource(uri.getPath());
        } else {
            extractor.setDataSource(context, uri, headers);
        }
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                return i;
            }
        }
        throw new IOException("No audio track in " + uri);
    }

    private Pcm decodeWithCodec(File rawFile) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(rawFile), 1 << 16)) {
            MediaFormat format = extractor.getTrackFormat(selectAudioTrack(extractor));
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            boolean floatPcm = false;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long bytes = 0;
            while (true) {
                if (!inputDone) {
                    int index = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(index), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat decoded = codec.getOutputFormat();
                    rate = decoded.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = decoded.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    floatPcm = decoded.containsKey(MediaFormat.KEY_PCM_ENCODING)
                            && decoded.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT;
                } else if (index >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    if (info.size > 0 && buffer != null) {
                        ((Buffer) buffer).position(info.offset);
                        ((Buffer) buffer).limit(info.offset + info.size);
                        bytes += write(out, buffer.order(ByteOrder.nativeOrder()), floatPcm);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            return new Pcm(rawFile, rate, channels, bytes / (2L * channels));
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** Writes the decoder's samples as 16-bit little-endian PCM; returns the bytes written. */
    private static int write(OutputStream out, ByteBuffer buffer, boolean floatPcm) throws IOException {
        byte[] bytes;
        if (floatPcm) {
            bytes = new byte[buffer.remaining() / 4 * 2];
            for (int i = 0; i < bytes.length; i += 2) {
                int s = Math.round(Math.max(-1f, Math.min(1f, buffer.getFloat())) * 32767f);
                bytes[i] = (byte) s;
                bytes[i + 1] = (byte) (s >> 8);
            }
        } else {
            bytes = new byte[buffer.remaining() & ~1];
            ByteBuffer shorts = buffer.slice().order(buffer.order());
            for (int i = 0; i < bytes.length; i += 2) {
                short s = shorts.getShort();
                bytes[i] = (byte) s;
                bytes[i + 1] = (byte) (s >> 8);
            }
        }
        out.write(bytes);
        return bytes.length;
    }
}
