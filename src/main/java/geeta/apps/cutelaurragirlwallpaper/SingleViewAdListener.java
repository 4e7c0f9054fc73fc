/*
 * Shows the activity's interstitial ad as soon as it loads, checking isLoaded first so show is
 * called only on a ready ad.
 */
package geeta.apps.cutelaurragirlwallpaper;

import com.google.android.gms.ads.AdListener;

class SingleViewAdListener extends AdListener {
    final SingleViewActivity activity;
    SingleViewAdListener (SingleViewActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(){
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
