/*
 * Runnable posted from onCreateView that turns the refresh spinner on and then starts the first
 * more-apps load.
 */
package geeta.apps.cutelaurragirlwallpaper;

final class MoreAppsRefreshRunnable implements Runnable {
    final MoreAppsFragment fragment;

    MoreAppsRefreshRunnable(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
       fragment.swipeRefresh.setRefreshing(true);
       fragment.loadMoreApps();
    }
}
