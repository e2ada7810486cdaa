package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads SDK's interstitial; the ad service is not rebuilt and nothing is
 * drawn. A load answers on the main thread, failing for an empty unit id; showing reports the ad
 * shown at once and dismissed on the main thread's next turn, as when the user closes it.
 */
public class AdManagerInterstitialAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id given"));
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when no callback is set, whereas the SDK still shows the ad; the activity is
     * ignored.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }
}
