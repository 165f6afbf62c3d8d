// Stand-in for com.nlbn.ads.util.Admob (the com.nlbn.ads ad library, not served by any registry
// here). No ad ever loads or shows: every request answers as an unfilled one would, with its
// callbacks posted on the main thread, so each flow that waits on an ad goes on at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

public class Admob {
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** Always false: the app takes its paths for when full ads are off. */
    public boolean isLoadFullAds() {
        return false;
    }

    /** The splash interstitial fails to load, and the splash moves on. */
    public void loadSplashInterAds2(Context context, String adUnitId, long timeOutMs, AdCallback callback) {
        failThenGoOn(callback);
    }

    /** Nothing was left pending by the splash, so there is nothing to show again. */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int delayMs) {
    }

    /** No loading dialog is ever shown. */
    public void dismissLoadingDialog() {
    }

    /** Preloading fails; the caller keeps its slot empty. */
    public void loadInterAds(Context context, String adUnitId, AdCallback callback) {
        if (callback != null) {
            post(() -> callback.onAdFailedToLoad(new LoadAdError()));
        }
    }

    /** There is no ad to show, so the action the caller waits on runs. */
    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        if (callback != null) {
            post(callback::onNextAction);
        }
    }

    public void loadAndShowInter(Activity activity, String adUnitId, boolean showLoading, AdCallback callback) {
        failThenGoOn(callback);
    }

    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback) {
        if (callback != null) {
            post(callback::onAdFailedToLoad);
        }
    }

    /** Never reached with an ad, since none loads; the view is left as it is. */
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    /** No banner fills, so the banner container is hidden, as the app hides it when it loads none. */
    public void loadBannerPlugin(Activity activity, ViewGroup adContainer, ViewGroup shimmer, BannerPlugin.Config config) {
        if (adContainer != null) {
            post(() -> adContainer.setVisibility(View.GONE));
        }
    }

    private void failThenGoOn(AdCallback callback) {
        if (callback != null) {
            post(() -> {
                callback.onAdFailedToLoad(new LoadAdError());
                callback.onNextAction();
            });
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
