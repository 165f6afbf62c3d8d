package com.gallanex.soundeffects.controller.magiccall.voice.library.task;

import android.os.AsyncTask;

/**
 * Forwards each AsyncTask stage to the listener. With a null listener every stage does nothing.
 */
public class DBTask extends AsyncTask<Void, Void, Void> {

    private IDBTaskListener mDownloadListener;

    public DBTask(IDBTaskListener pDownloadListener) {
        this.mDownloadListener = pDownloadListener;
    }

    @Override
    protected void onPreExecute() {
        if (mDownloadListener != null) {
            mDownloadListener.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(Void... unused) {
        if (mDownloadListener != null) {
            mDownloadListener.onDoInBackground();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (mDownloadListener != null) {
            mDownloadListener.onPostExecute();
        }
    }
}
