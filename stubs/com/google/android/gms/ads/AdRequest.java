package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad SDK's ad request and its builder.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
