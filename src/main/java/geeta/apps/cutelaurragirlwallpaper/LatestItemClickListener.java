/*
 * Opens SingleViewActivity for a tapped tile from the latest list, passing the grid position as a
 * decimal string with a category label and a source tag. Starting it through the fragment with
 * request code 0 delivers the result to the fragment.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LatestItemClickListener implements AdapterView.OnItemClickListener {
    final LatestFragment fragment;

    LatestItemClickListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String positionText = String.valueOf(position);
        Intent intent = new Intent(fragment.getContext(), SingleViewActivity.class);
        intent.putExtra("sposition", positionText);
        intent.putExtra("catname", "Cute Laurra Girl");
        intent.putExtra("fromActivity", "laurragirllist");
        fragment.startActivityForResult(intent, 0);

    }
}
