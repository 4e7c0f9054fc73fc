/*
 * Toggles the current picture's favourite state on tap, treating the heart button's tag as the
 * current state and updating the store, a toast, the tag and the icon together.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;
import android.widget.Toast;

class SingleViewFavoriteListener implements View.OnClickListener {
    final SingleViewActivity activity;
    SingleViewFavoriteListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentPage = activity.viewPager.getCurrentItem();
        // A null entry is skipped, so nothing changes for that page.
        if (activity.pictures.get(activity.currentPage) != null) {
            activity.currentPictureId = activity.pictures.get(activity.currentPage);
            // The key is the first two "]"-separated fields, e.g. "42]pics/a1.jpg" stays
            // "42]pics/a1.jpg"; an entry with no "]" throws ArrayIndexOutOfBoundsException.
            activity.currentPictureKey = activity.currentPictureId.split("]")[0] + "]"
                    + activity.currentPictureId.split("]")[1];
            // Any tag other than "grey", ignoring case, counts as already favourite and is
            // removed.
            if (activity.favButton.getTag().toString().equalsIgnoreCase("grey")) {
                activity.favouriteStore.addFavourite(activity, activity.currentPictureKey);
                Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext()
                        .getResources().getString(R.string.add_favr), Toast.LENGTH_SHORT).show();
                activity.favButton.setTag("red");
                activity.favButton.setImageResource(R.drawable.ic_heart_red);
                // Only adding a favourite triggers an ad load.
                activity.loadAd();
            }
            else {
                activity.favouriteStore.removeFavourite(activity, activity.currentPictureKey);
                Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext()
                        .getResources().getString(R.string.remove_favr), Toast.LENGTH_SHORT).show();
                activity.favButton.setTag("grey");
                activity.favButton.setImageResource(R.drawable.ic_heart_grey);
            }
        }
    }
}
