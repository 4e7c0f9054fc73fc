/*
 * Grid tap handler for FolderViewActivity: it opens SingleItemActivity, passing only the tapped
 * position as a decimal string under "sposition", and starts it for a result with request code 0.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FolderItemClickListener implements AdapterView.OnItemClickListener
{
    final FolderViewActivity activity;

    FolderItemClickListener(FolderViewActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        String positionText = String.valueOf(position);
        Intent intent = new Intent(activity, SingleItemActivity.class);
        intent.putExtra("sposition", positionText);
        activity.startActivityForResult(intent, 0);
    }


}
