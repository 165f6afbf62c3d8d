// Stand-in for com.nlbn.ads.banner.BannerPlugin (the com.nlbn.ads ad library, not served by any
// registry here): only the banner settings the app fills in before Admob.loadBannerPlugin.
package com.nlbn.ads.banner;

public final class BannerPlugin {

    private BannerPlugin() {
    }

    public enum BannerType {
        Adaptive
    }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }
}
