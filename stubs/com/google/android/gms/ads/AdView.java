package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the ad SDK's banner: takes the place of the banner and fetches no ad.
 */
public class AdView extends View {
    /**
     * A plain View here; the SDK's AdView is a ViewGroup that holds the banner.
     */
    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** Loading fetches nothing. */
    public void loadAd(AdRequest request) {
    }
}
