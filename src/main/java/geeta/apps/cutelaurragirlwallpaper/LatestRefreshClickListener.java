/*
 * Click handler for the refresh button; each click reruns loadLatest, which repeats the network
 * request.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

final class LatestRefreshClickListener implements View.OnClickListener {
    final LatestFragment fragment;

    LatestRefreshClickListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
       fragment.loadLatest();
    }
}
