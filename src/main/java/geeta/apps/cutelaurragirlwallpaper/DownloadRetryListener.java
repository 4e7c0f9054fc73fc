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

    }
}
