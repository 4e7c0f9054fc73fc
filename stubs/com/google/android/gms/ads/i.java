package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the ad SDK's interstitial ad: loading fetches nothing and tells the listener
 * on the main thread, as the SDK does; showing shows nothing.
 */
public class i implements Runnable {
    private AdListener listener;
    private boolean loaded;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows nothing. */
    public void b() {
    }
}
