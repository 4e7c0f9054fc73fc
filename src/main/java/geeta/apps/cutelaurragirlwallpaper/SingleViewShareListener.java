/*
 * Starts a share of the current picture on tap, once the storage write permission is granted, by
 * downloading it first.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class SingleViewShareListener implements View.OnClickListener {
    final SingleViewActivity activity;
    SingleViewShareListener(SingleViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            // Without the permission it only requests it with code 0 and downloads nothing, so the
            // user taps again after granting.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        else {
            activity.currentPage = activity.viewPager.getCurrentItem();
            if (activity.pictures.get(activity.currentPage) != null) {
                // downloadAction 1 marks a share. After the download, handleResult opens a chooser
                // for the saved file instead of sending a count update.
                activity.downloadAction = 1;
                activity.currentPictureId = activity.pictures.get(activity.currentPage);
                // The URL passed is the part after "]" in the entry; the task names the file from
                // its last path segment.
                new DownloadImageTask(activity, view).execute(new String[]{activity.currentPictureId.split("]")[1]});
            }
        }
    }
}
