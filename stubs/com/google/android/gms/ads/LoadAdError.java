// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, which no registry
// here serves). The ad stand-ins pass one to AdCallback.onAdFailedToLoad: no ad ever loads.
package com.google.android.gms.ads;

/**
 * Has no members, unlike the SDK's LoadAdError, which extends AdError and carries a code, message
 * and domain.
 */
public class LoadAdError {
}
