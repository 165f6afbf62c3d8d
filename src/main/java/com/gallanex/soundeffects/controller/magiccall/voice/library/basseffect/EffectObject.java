/*
 * Holds the three immutable settings of one effect, built directly or parsed from a JSON object
 * string by fromJson.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of effects.json: pitch, rate and amplify in the unit of VoiceProcessor (0 = as is).
 */
public class EffectObject {
    private final int pitch;
    private final float rate;
    private final float amplify;

    public EffectObject(int pitch, float rate, float amplify) {
        this.pitch = pitch;
        this.rate = rate;
        this.amplify = amplify;
    }

    public static EffectObject fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // Missing keys become 0, meaning unchanged, and optInt truncates a fractional pitch. A
        // string that is not a JSON object throws JSONException.
        return new EffectObject(o.optInt("pitch"), (float) o.optDouble("rate", 0),
                (float) o.optDouble("amplify", 0));
    }

    public int getPitch() {
        return pitch;
    }

    public float getRate() {
        return rate;
    }

    public float getAmplify() {
        return amplify;
    }
}
