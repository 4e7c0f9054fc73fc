/*
 * Refills MoreAppsFragment's three parallel lists from the JSON array, one entry per element, then
 * redraws the grid and hides the spinner and message.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

final class MoreAppsResponseListener implements Response.Listener<JSONArray> {
	final MoreAppsFragment fragment;

	MoreAppsResponseListener(MoreAppsFragment fragment) {
		this.fragment = fragment;
	}

	public void onResponse(JSONArray apps) {
		// All three lists are cleared together, so each refill replaces the old data and the lists
		// stay index-aligned.
		fragment.names.clear();
		fragment.imageUrls.clear();
		fragment.pageUrls.clear();

		for (int i = 0; i < apps.length(); i++) {
			// optString gives an empty string for a missing key, so every element adds to all
			// three lists and their lengths stay equal.
			JSONObject app = apps.optJSONObject(i);
			fragment.names.add(app.optString("name"));
			fragment.imageUrls.add(app.optString("imgurl"));
			fragment.pageUrls.add(app.optString("pageurl"));
		}

		// Keeps the shown references pointing at the lists that were just refilled.
		fragment.shownNames = fragment.names;
		fragment.shownImageUrls = fragment.imageUrls;
		fragment.shownPageUrls = fragment.pageUrls;

		fragment.adapter.notifyDataSetChanged();

		fragment.swipeRefresh.setRefreshing(false);

		fragment.messageView.setVisibility(View.GONE);
	}
}
