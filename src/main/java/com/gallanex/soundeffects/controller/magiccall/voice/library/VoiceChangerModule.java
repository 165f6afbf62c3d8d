/*
 * Holds one voice-changing session: the input path, the effects list indexed by insertion order,
 * the player for live playback, and the folder that output goes to. Callers set the path and call
 * createDBMedia before playEffect or playVoice, which push pitch, rate and amplify into the player
 * and start it. saveEffect reuses the player's PcmSource when there is one, otherwise it opens the
 * file again. It then renders on a DBTask worker through a fresh VoiceProcessor and writes the
 * result with writeWav. One of the two create…Dir methods must run first, or saving reports an
 * error.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library;

import android.content.Context;

import com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect.DBMediaPlayer;
import com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect.EffectObject;
import com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect.PcmSource;
import com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect.VoiceProcessor;
import com.gallanex.soundeffects.controller.magiccall.voice.library.constants.IVoiceChangerConstants;
import com.gallanex.soundeffects.controller.magiccall.voice.library.task.DBTask;
import com.gallanex.soundeffects.controller.magiccall.voice.library.task.IDBTaskListener;
import com.gallanex.soundeffects.controller.magiccall.voice.library.utils.StringUtils;
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseCallback;
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants;

import org.json.JSONException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The voice changer: one input file (setPath, createDBMedia), the effects of effects.json in order
 * (insertEffect; an effect's index is its id), live playback through dbMedia, and saving the whole
 * input through one effect as a 16-bit PCM WAV file in the output folder.
 */
public class VoiceChangerModule implements IVoiceChangerConstants {
    private final Context mContext;
    private final ArrayList<EffectObject> mListEffects = new ArrayList<>();
    private String mPath;
    private File mOutputDir;
    private DBMediaPlayer dbMedia;
    /**
     * -1 while the unchanged voice plays or before anything has played. playVoice resets it, while
     * indexCurrent keeps the last effect played.
     */
    private int playingIndex = -1;
    /**
     * The last index accepted by playEffect. It stays 0 before any effect is played, unlike
     * playingIndex.
     */
    private int indexCurrent = 0;
    /**
     * Null until playEffect accepts an index.
     */
    private EffectObject effectCurrent;

    public VoiceChangerModule(Context context) {
        mContext = context;
    }

    /**
     * The folder saved files go to, the one the studio lists.
     */
    public void createOutputDir() {
        // Replaces any earlier folder, including the cache folder, so the last create…Dir call
        // decides where saveEffect writes.
        mOutputDir = new File(Constants.INSTANCE.getSAVE_PATH$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease());
        if (!mOutputDir.exists()) {
            // If the folder cannot be made, the later write throws IOException and saveEffect
            // calls onError.
            mOutputDir.mkdirs();
        }
    }

    /**
     * The app's cache folder, for a file that is mixed or muxed further.
     */
    public void createOutputCacheDir() {
        mOutputDir = mContext.getCacheDir();
        if (!mOutputDir.exists()) {
            mOutputDir.mkdirs();
        }
    }

    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Opens the input; its duration is known on return, its samples follow on a worker.
     */
    public void createDBMedia() {
        // Pausing lets the old player's worker stop after its current chunk; otherwise the old
        // player would keep sounding alongside the new one.
        if (dbMedia != null) {
            dbMedia.pauseAudio();
        }
        dbMedia = new DBMediaPlayer(mPath);
    }

    public DBMediaPlayer getDbMedia() {
        return dbMedia;
    }

    public void insertEffect(String json) {
        try {
            // A malformed entry is logged and skipped, which shifts the index of every later
            // effect down by one.
            mListEffects.add(EffectObject.fromJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies effect #index and plays from the current position.
     */
    public void playEffect(int index) {
        // With no player or an out-of-range index, nothing changes, not even the stored indexes.
        if (dbMedia == null || index < 0 || index >= mListEffects.size()) return;
        EffectObject effect = mListEffects.get(index);
        indexCurrent = index;
        playingIndex = index;
        effectCurrent = effect;
        dbMedia.setAudioPitch(effect.getPitch());
        // The int casts truncate toward zero: a rate of 2.7 becomes 2 and -2.7 becomes -2.
        dbMedia.setAudioRate((int) effect.getRate());
        dbMedia.setAmplify((int) effect.getAmplify());
        // If a worker is already playing, startAudio starts no new thread, and the new settings
        // apply from its next chunk. After the end, playback restarts at 0.
        dbMedia.startAudio();
    }

    /**
     * Plays the voice unchanged.
     */
    public void playVoice() {
        if (dbMedia == null) return;
        playingIndex = -1;
        // Zero is the "as is" value for all three settings.
        dbMedia.setAudioPitch(0);
        dbMedia.setAudioRate(0);
        dbMedia.setAmplify(0);
        dbMedia.startAudio();
    }

    /**
     * -1 until an effect is played.
     */
    public int getPlayingIndex() {
        return playingIndex;
    }

    public int getIndexCurrent() {
        return indexCurrent;
    }

    public EffectObject getEffectCurrent() {
        return effectCurrent;
    }

    /**
     * Renders the whole input through effect #pos (unchanged when there is no such effect) to
     * "output folder/fileName.wav" on a worker, then calls back on the main thread.
     */
    public void saveEffect(int pos, String fileName, final BaseCallback callback) {
        // An out-of-range position gives null, and render then writes the input unchanged.
        final EffectObject effect = pos >= 0 && pos < mListEffects.size() ? mListEffects.get(pos) : null;
        // A missing folder or an empty name leaves output null, and the worker then reports
        // failure without touching the disk.
        final File output = mOutputDir == null || StringUtils.isEmptyString(fileName)
                ? null : new File(mOutputDir, fileName + "." + TYPE_WAV);
        // Reusing the player's source avoids decoding the file twice. A null source, from an
        // unreadable path, also ends in onError.
        final PcmSource source = dbMedia != null ? dbMedia.getSource() : PcmSource.open(mPath);
        // A one-element array lets the worker and the main-thread callback share the result
        // through an effectively final variable.
        final boolean[] saved = new boolean[1];
        new DBTask(new IDBTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onDoInBackground() {
                // Short-circuits, so render runs only when both output and source exist.
                saved[0] = output != null && source != null && render(source, effect, output);
            }

            @Override
            public void onPostExecute() {
                // With a null callback the file is still written; only the notice is dropped.
                if (callback == null) return;
                if (saved[0]) {
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        }).execute();
    }

    private static boolean render(PcmSource source, EffectObject effect, File output) {
        // Blocks until decoding ends. Empty samples mean decoding failed or there was no audio,
        // and then no file is written.
        short[] samples = source.await();
        if (samples.length == 0) return false;
        // A separate processor, so saving does not disturb the player's position or settings.
        VoiceProcessor processor = new VoiceProcessor(source.getSampleRate());
        if (effect != null) {
            processor.setPitch(effect.getPitch());
            processor.setRate((int) effect.getRate());
            processor.setAmplify((int) effect.getAmplify());
        }
        // Starts at the input length plus one hop, for example 48000 + 960 = 48960. If the effect
        // yields more, the loop doubles the array, which always makes room for another hop.
        short[] out = new short[samples.length + processor.getHop()];
        short[] chunk = new short[processor.getHop()];
        int count = 0;
        int n;
        // process fills chunk with up to one hop of output. The loop ends when it returns 0.
        while ((n = processor.process(samples, chunk)) > 0) {
            if (count + n > out.length) {
                out = Arrays.copyOf(out, out.length * 2);
            }
            System.arraycopy(chunk, 0, out, count, n);
            count += n;
        }
        try {
            writeWav(output, out, count, source.getSampleRate());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the half-written file so the folder does not keep a partial WAV.
            output.delete();
            return false;
        }
    }

    private static void writeWav(File file, short[] samples, int count, int sampleRate) throws IOException {
        // The header is the standard 44-byte PCM header: mono, 16-bit, byte rate of rate*2 and
        // block align 2. For one second at 44100 Hz, the data is 88200 bytes, the RIFF size is
        // 88236 and the byte rate is 88200.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + count * 2).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes("US-ASCII")).putInt(count * 2);
        // Writes only the first count samples, little-endian through a short view, at two bytes
        // each.
        ByteBuffer data = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.asShortBuffer().put(samples, 0, count);
        // try-with-resources closes and flushes the stream even when a write throws.
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
            stream.write(header.array());
            stream.write(data.array());
        }
    }
}
