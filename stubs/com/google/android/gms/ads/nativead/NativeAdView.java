// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not served
// by any registry here): the root view of the ad layouts, a plain FrameLayout that inflates from
// XML and shows whatever the layout puts in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only these two constructors; the SDK's view also has setNativeAd and asset setters such as
 * setHeadlineView, none of which exist here.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
