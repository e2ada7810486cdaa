package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's load error; c() is the message, as the code calls it. */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
