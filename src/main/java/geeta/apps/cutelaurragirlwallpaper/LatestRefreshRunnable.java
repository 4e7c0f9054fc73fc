/*
 * Runnable posted from onCreateView that turns the refresh spinner on and then starts the first
 * latest-list load.
 */
package geeta.apps.cutelaurragirlwallpaper;

final class LatestRefreshRunnable implements Runnable {
    final LatestFragment fragment;

    LatestRefreshRunnable(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
       fragment.swipeRefresh.setRefreshing(true);
       fragment.loadLatest();

    }
}
