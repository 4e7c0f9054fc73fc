/*
 * Click handler for the fragment's refresh button; each click reruns loadFavourites, which rereads
 * the stored favourites.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

final class FavouritesRefreshClickListener implements View.OnClickListener {
    final FavouritesFragment fragment;

    FavouritesRefreshClickListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
       fragment.loadFavourites();
    }
}
