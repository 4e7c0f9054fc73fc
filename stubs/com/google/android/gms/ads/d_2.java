package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad SDK's ad request.
 */
public class d_2 {
}
