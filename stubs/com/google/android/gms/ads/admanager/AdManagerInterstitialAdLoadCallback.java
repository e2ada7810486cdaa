/*
 * Unlike the SDK's, extends no AdLoadCallback.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Mobile Ads SDK's interstitial load callback. */
public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
