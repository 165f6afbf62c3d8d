/*
 * Callbacks that DBTask invokes before, during and after its background work.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.task;

public interface IDBTaskListener {
    void onPreExecute();

    void onDoInBackground();

    void onPostExecute();
}
