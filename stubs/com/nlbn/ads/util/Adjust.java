// Stand-in for com.nlbn.ads.util.Adjust (the Adjust revenue tracking of the com.nlbn.ads ad
// library, not served by any registry here). Nothing is tracked: no ad ever earns revenue.
package com.nlbn.ads.util;

public class Adjust {
    private static Adjust instance;

    public static synchronized Adjust getInstance() {
        if (instance == null) {
            instance = new Adjust();
        }
        return instance;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currency) {
    }
}
