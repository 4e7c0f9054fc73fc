/*
 * Parses the popular-list reply into the fragment's static list, one ']'-joined string per post,
 * with the image name prefixed by the decoded API URL. It then refreshes the grid, stops the
 * spinner and hides the message.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PopularResponseListener implements Response.Listener<String>
{
    final PopularFragment popularFragment;

    PopularResponseListener(PopularFragment popularFragment) {
        this.popularFragment = popularFragment;
    }

    /**
     * Clears the list before parsing. A JSONException counts as a failed load: the list is left
     * empty and PopularErrorListener retries or shows the error.
     */
    @Override
    public void onResponse(String response) {

        PopularFragment.popularPictures.clear();
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("posts");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject post = (JSONObject) jsonArray.get(i);
                // Entry format: id]imageUrl]downloads]likes
                PopularFragment.popularPictures.add(post.getString("laurraid").toString() + "]" + AppController.getInstance().getApiUrl()
                        + post.getString("laurraname").toString() + "]"
                        + post.getString("laurradownloads").toString() + "]"
                        + post.getString("laurralikes").toString());
            }

            // Keeps popularList and popularPictures as one object, which the adapter built in
            // onCreateView also holds.
            PopularFragment.popularList = PopularFragment.popularPictures;
            popularFragment.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.v("err:", e.getMessage());
            PopularFragment.popularPictures.clear();
            popularFragment.adapter.notifyDataSetChanged();
            // Routes the parse failure through the error listener so it uses the same retry count
            // as a network failure.
            new PopularErrorListener(popularFragment).onErrorResponse(new VolleyError(e));
            return;
        }
        popularFragment.refreshLayout.setRefreshing(false);
        popularFragment.messageView.setVisibility(View.GONE);

    }
}
