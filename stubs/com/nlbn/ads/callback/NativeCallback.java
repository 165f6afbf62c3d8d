// Stand-in for com.nlbn.ads.callback.NativeCallback (the com.nlbn.ads ad library, not served by any
// registry here): the native-ad callback the app overrides. The Admob stand-in calls
// onAdFailedToLoad on the main thread, since no ad ever loads.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdImpression() {
    }
}
