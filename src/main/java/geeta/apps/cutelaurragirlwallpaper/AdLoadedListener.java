package geeta.apps.cutelaurragirlwallpaper;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener
{

    final FolderViewActivity activity;

    AdLoadedListener(FolderViewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onAdLoaded()
    {
        // show() is called only when isLoaded() returns true; otherwise nothing happens.
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
        }
    }
}
