/*
 * No destroy(), unlike the SDK's.
 */
package com.google.android.gms.ads.nativead;

/** Stand-in for the Mobile Ads SDK's native ad: a headline alone. */
public class NativeAd {

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
