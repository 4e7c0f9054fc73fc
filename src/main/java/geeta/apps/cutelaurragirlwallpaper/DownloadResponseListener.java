/*
 * Volley success callback for the download-count request: when the body is exactly "1" it shows a
 * snackbar on the task's view whose action opens the saved-pictures screen; every response is
 * logged under the activity tag.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.android.volley.Response;

class DownloadResponseListener implements Response.Listener<String> {
    final DownloadImageTask download;
    DownloadResponseListener(DownloadImageTask download) {
        this.download = download;
    }

    @Override
    public void onResponse(String response) {
        if (response.toString().equals("1")) {
            final Snackbar snackBar = Snackbar.make(download.view
                    , "Picture has been saved to Gallery.", Snackbar.LENGTH_LONG)
                    .setAction("VIEW SAVED", new ViewSavedClickListener(this));
            snackBar.setActionTextColor(Color.YELLOW);
            snackBar.show();
        }
        Log.d(SingleViewActivity.TAG, response.toString());
    }
}
