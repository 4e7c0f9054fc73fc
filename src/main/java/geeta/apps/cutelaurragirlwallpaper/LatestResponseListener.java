/*
 * Parses the latest-list response and refills LatestFragment's shared list in place. The body must
 * be a JSON object whose "posts" array holds objects with laurraid, laurraname, laurradownloads
 * and laurralikes keys. Each post becomes one ']'-joined string, with the API URL prefixed to the
 * name. On success the grid redraws and the spinner and message are cleared; on a parse error the
 * list is emptied and handling passes to LatestErrorListener.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LatestResponseListener implements Response.Listener<String> {
    final LatestFragment fragment;

    LatestResponseListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String s) {
        // Cleared first, so a repeat load replaces the earlier items instead of appending to them.
        LatestFragment.latestItems.clear();
        try {
            JSONObject root = new JSONObject(s.toString());
            JSONArray posts = root.getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                JSONObject post = (JSONObject) posts.get(i);
                // A post with laurraid 7, laurraname a.jpg, laurradownloads 42 and laurralikes 5
                // becomes "7]" + apiUrl + "a.jpg]42]5", so the fields sit where ImageGridAdapter
                // reads them.
                LatestFragment.latestItems.add(post.getString("laurraid").toString() + "]" + AppController.getInstance()
                        .getApiUrl() + post.getString("laurraname").toString() + "]" + post.getString("laurradownloads").toString()
                        + "]" + post.getString("laurralikes").toString());
            }

            // After onCreateView both statics already name this one list, so the adapter still
            // holds the list that was just filled.
            LatestFragment.displayedItems = LatestFragment.latestItems;
            fragment.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // A parse failure counts as a failed load: the posts added before it are dropped,
            // and LatestErrorListener retries or shows the error.
            Log.v("err:", e.getMessage());
            LatestFragment.latestItems.clear();
            fragment.adapter.notifyDataSetChanged();
            new LatestErrorListener(fragment).onErrorResponse(new VolleyError(e));
            return;
        }

        // Reached only on success; the error path returns early because LatestErrorListener sets
        // the spinner and message itself.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.messageView.setVisibility(View.GONE);
    }
}
