package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's load error: its message. */
public class LoadAdError {

    private final String message;

    /**
     * No code or domain, unlike the SDK's.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
