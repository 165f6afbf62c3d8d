// Stand-in for com.nlbn.ads.util.ConsentHelper (the consent helper of the com.nlbn.ads ad library,
// not served by any registry here). There is no consent form: consent counts as given, and
// obtainConsentAndShow completes at once, calling back on the main thread.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentHelper {
    private static ConsentHelper instance;

    public interface ConsentCallback {
        void onConsentDone();
    }

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean canLoadAndShowAds() {
        return true;
    }

    /** No consent is stored, so there is nothing to clear. */
    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, ConsentCallback callback) {
        if (callback != null) {
            post(callback::onConsentDone);
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
