/*
 * Declares a single action callback that takes no arguments and returns nothing.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.task;

public interface IDBCallback {
    void onAction();
}
