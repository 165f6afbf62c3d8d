// Stand-in for com.nlbn.ads.util.AdsApplication (the Application base of the com.nlbn.ads ad
// library, not served by any registry here): a plain Application with the settings the app
// overrides. No ad service is started, so none of them is read.
package com.nlbn.ads.util;

import android.app.Application;

import java.util.List;

public abstract class AdsApplication extends Application {

    public boolean enableAdsResume() {
        return false;
    }

    public boolean enableAdjustTracking() {
        return false;
    }

    public List<String> getListTestDeviceId() {
        return null;
    }

    public String getResumeAdId() {
        return null;
    }

    public String getKeyRemoteIntervalShowInterstitial() {
        return null;
    }

    public boolean buildDebug() {
        return false;
    }

    public String getAdjustToken() {
        return null;
    }

    public void logRevenueAdjustWithCustomEvent(double revenue, String currency) {
    }
}
