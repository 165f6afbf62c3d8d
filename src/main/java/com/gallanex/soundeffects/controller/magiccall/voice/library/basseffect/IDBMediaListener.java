/*
 * Listener with a single no-argument callback that signals media completion; implementers receive
 * no result data.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect;

public interface IDBMediaListener {
    void onMediaCompletion();
}
