package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad SDK's ad request builder.
 */
public class e {
    public d_2 a() {
        return new d_2();
    }
}
