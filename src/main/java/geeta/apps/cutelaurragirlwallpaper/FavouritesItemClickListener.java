/*
 * Opens SingleViewActivity for a tapped favourite, passing the grid position as a decimal string
 * together with a category label and a source tag. Starting it through the fragment with request
 * code 0 delivers the result to the fragment, not to the activity.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FavouritesItemClickListener implements AdapterView.OnItemClickListener {
    final FavouritesFragment fragment;

    FavouritesItemClickListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {

        String positionText = String.valueOf(position);
        Intent intent = new Intent(fragment.activity, SingleViewActivity.class);
        intent.putExtra("sposition", positionText);
        intent.putExtra("catname", "My Favourites");
        intent.putExtra("fromActivity", "favouritelist");
        fragment.startActivityForResult(intent, 0);

    }
}
