package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

/**
 * Listener for the RETRY snackbar action. It keeps the task that failed.
 */
class DownloadRetryListener implements View.OnClickListener {
    final DownloadImageTask download;
    DownloadRetryListener(DownloadImageTask download) {
        this.download = download;
    }

    @Override
    public void onClick(View view) {
        // A task runs only once, so a new one downloads the same picture again.
        new DownloadImageTask(download.activity, download.view)
                .execute(new String[]{download.activity.currentPictureId.split("]")[1]});
    }
}
