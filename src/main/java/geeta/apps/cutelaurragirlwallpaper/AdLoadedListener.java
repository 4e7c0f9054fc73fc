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

    public void a()
    {
        // b() is called only when a() returns true; otherwise nothing happens.
        if (activity.interstitialAd.a())
        {
            activity.interstitialAd.b();
        }
    }
}
