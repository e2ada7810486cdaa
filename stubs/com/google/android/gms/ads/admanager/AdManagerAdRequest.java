package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the Mobile Ads SDK's Ad Manager request; the code sets nothing on it. */
public class AdManagerAdRequest extends AdRequest {

    public static class Builder {
        /**
         * No targeting setters, unlike the SDK's builder.
         */
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
