/*
 * Handles a failed more-apps request: it logs the error message, shows the more-apps error text
 * with the refresh button, and stops the spinner. It never retries, and the grid keeps whatever it
 * already showed.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MoreAppsErrorListener implements Response.ErrorListener {
	final MoreAppsFragment fragment;

	MoreAppsErrorListener(MoreAppsFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		Log.e(MoreAppsFragment.TAG, "Server Error: " + error.getMessage());
		fragment.messageView.setText(fragment.getContext().getResources().getString(R.string.moreAppsErrormsg));
		fragment.messageView.setVisibility(View.VISIBLE);
		fragment.refreshButton.setVisibility(View.VISIBLE);
		fragment.swipeRefresh.setRefreshing(false);

	}

}
