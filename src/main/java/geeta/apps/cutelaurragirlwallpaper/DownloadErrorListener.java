/*
 * Volley error callback for the download-count request built in DownloadImageTask.handleResult; it
 * only writes the error message to Volley's debug log under the activity tag.
 */
package geeta.apps.cutelaurragirlwallpaper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class DownloadErrorListener implements Response.ErrorListener {
    final DownloadImageTask download;
    DownloadErrorListener(DownloadImageTask download) {
        this.download = download;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(SingleViewActivity.TAG, "Error: " + error.getMessage());
    }
}
