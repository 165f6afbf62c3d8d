// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK, not
// served by any registry here). Only the type is used; no interstitial ever loads, so none exists.
package com.google.android.gms.ads.interstitial;

/**
 * Empty, unlike the SDK's class, which has the static load method and show.
 */
public abstract class InterstitialAd {
}
