package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader; the ad service is not rebuilt. Each load
 * hands one native ad for the unit id to the listener on the main thread; an empty unit id gets none.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Answers offline and ignores the request. An empty unit id gets silence, because there is no
     * withAdListener for failures as there is in the SDK.
     */
    public void loadAd(AdRequest request) {
        if (!adUnitId.isEmpty()) {
            NativeAd ad = new NativeAd("Stand-in ad for " + adUnitId);
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
        }
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
