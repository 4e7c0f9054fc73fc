/*
 * Opens SingleViewActivity for a tapped popular grid item, passing the position as a string plus
 * fixed category and source markers.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PopularItemClickListener implements AdapterView.OnItemClickListener
{
    final PopularFragment popularFragment;

    PopularItemClickListener(PopularFragment popularFragment) {
        this.popularFragment = popularFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String imagePosition = String.valueOf(position);
        Intent intent = new Intent(popularFragment.getContext(),SingleViewActivity.class);
        intent.putExtra("sposition", imagePosition);
        intent.putExtra("catname", "Popular");
        // SingleViewActivity matches this value to select PopularFragment.popularPictures, so the
        // position indexes that list.
        intent.putExtra("fromActivity", "popularlist");
        popularFragment.startActivityForResult(intent, 0);
    }
}
