package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for the Mobile Ads SDK's entry point; the ad service is not rebuilt. Initialising
 * reports one stand-in adapter to the listener on the main thread, with the time it took.
 */
public class MobileAds {

    /**
     * The latency is only how long the posted callback waited, not any real adapter start-up.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(),
                        new AdapterStatus("Stand-in adapter, ready",
                                (int) (SystemClock.uptimeMillis() - start))))));
    }
}
