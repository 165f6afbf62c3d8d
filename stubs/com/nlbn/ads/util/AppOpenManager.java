// Stand-in for com.nlbn.ads.util.AppOpenManager (the com.nlbn.ads ad library, not served by any
// registry here). No app-open ad is ever shown on resume, so turning it off or on for a screen
// changes nothing.
package com.nlbn.ads.util;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }
}
