/*
 * Click handler for the refresh button; each click reruns loadMoreApps, which repeats the network
 * request.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

final class MoreAppsRefreshClickListener implements View.OnClickListener {
    final MoreAppsFragment fragment;

    MoreAppsRefreshClickListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.loadMoreApps();
    }
}
