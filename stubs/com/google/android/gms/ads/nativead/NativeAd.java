// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served by
// any registry here). Only the type is used; no native ad ever loads, so none exists.
package com.google.android.gms.ads.nativead;

/**
 * Empty, unlike the SDK's class, with its getHeadline, getBody, getIcon and destroy methods.
 */
public abstract class NativeAd {
}
