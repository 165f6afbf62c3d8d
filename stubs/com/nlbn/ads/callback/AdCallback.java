// Stand-in for com.nlbn.ads.callback.AdCallback (the com.nlbn.ads ad library, not served by any
// registry here): the interstitial callback the app overrides. Every method does nothing by itself;
// the Admob stand-in calls onAdFailedToLoad and onNextAction on the main thread.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {

    /** The flow that waited on the ad goes on (next screen, navigation, finish). */
    public void onNextAction() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdClosedByUser() {
    }
}
