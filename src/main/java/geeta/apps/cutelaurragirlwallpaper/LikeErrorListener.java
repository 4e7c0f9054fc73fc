/*
 * Volley error callback for the like update request; it writes the error message to Volley's debug
 * log under the activity tag and changes no UI state.
 */
package geeta.apps.cutelaurragirlwallpaper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class LikeErrorListener implements Response.ErrorListener {
    final SingleViewLikeListener owner;
    LikeErrorListener(SingleViewLikeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(SingleViewActivity.TAG, "Error: " + error.getMessage());
    }
}
