/*
 * Snackbar action on the saved-picture message that opens FolderViewActivity from the download's
 * activity, started for a result with request code 0.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.view.View;

class ViewSavedClickListener implements View.OnClickListener {
    final DownloadResponseListener owner;
    ViewSavedClickListener(DownloadResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent folderViewIntent = new Intent(owner.download.activity.
                getApplicationContext(), FolderViewActivity.class);
        owner.download.activity.startActivityForResult(folderViewIntent,0);
    }
}
