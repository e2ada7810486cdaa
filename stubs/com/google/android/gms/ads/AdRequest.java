package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's ad request; the code sets nothing on it, so it holds nothing. */
public class AdRequest {

    public static class Builder {
        /**
         * No setters, unlike the SDK's builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
