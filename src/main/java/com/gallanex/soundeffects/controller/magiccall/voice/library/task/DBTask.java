/*
 * Runs a listener's three callbacks through the AsyncTask lifecycle: onPreExecute and
 * onPostExecute on the main thread, onDoInBackground on a worker thread. With a null listener each
 * step does nothing, and the task yields no result.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.task;

import android.os.AsyncTask;

public class DBTask extends AsyncTask<Void, Void, Void> {

    private IDBTaskListener mListener;

    public DBTask(IDBTaskListener pListener) {
        this.mListener = pListener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(Void... unused) {
        if (mListener != null) {
            mListener.onDoInBackground();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (mListener != null) {
            mListener.onPostExecute();
        }
    }
}
