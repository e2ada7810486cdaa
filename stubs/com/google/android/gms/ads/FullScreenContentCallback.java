package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's full-screen ad callback, under the names the code overrides. */
public abstract class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad was shown. */
    public void e() {
    }
}
