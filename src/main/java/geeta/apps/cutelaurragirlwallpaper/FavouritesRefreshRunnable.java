/*
 * Runnable posted from onCreateView that turns the refresh spinner on and then performs the first
 * favourites load.
 */
package geeta.apps.cutelaurragirlwallpaper;

final class FavouritesRefreshRunnable implements Runnable {
    final FavouritesFragment fragment;

    FavouritesRefreshRunnable(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
       fragment.swipeRefresh.setRefreshing(true);
       fragment.loadFavourites();
    }
}
