/*
 * Opens a tapped app's page: the page URL at the tapped position in pageUrls is parsed into a Uri
 * and sent as an ACTION_VIEW intent, so grid positions must match the list indexes.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class MoreAppsItemClickListener implements AdapterView.OnItemClickListener
{
    final MoreAppsFragment fragment;

    MoreAppsItemClickListener(MoreAppsFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.pageUrls.get(position).toString()));
       fragment.startActivity(intent);
    }

}
