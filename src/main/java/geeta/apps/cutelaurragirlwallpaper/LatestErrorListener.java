/*
 * Handles a failed request for the latest list. If earlier items are still held, it only hides the
 * message and the refresh button. Otherwise it counts the failure and retries through loadLatest,
 * until it stops and shows the server error message with the refresh button.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LatestErrorListener implements Response.ErrorListener {
    final LatestFragment fragment;
    LatestErrorListener(LatestFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
       fragment.swipeRefresh.setRefreshing(false);
        if (LatestFragment.latestItems != null && !LatestFragment.latestItems.isEmpty())
        {

            fragment.refreshButton.setVisibility(View.GONE);
            fragment.messageView.setVisibility(View.GONE);
        } else
        {
            fragment.failCount = fragment.failCount + 1;
            // From 0, the first and second failures retry and the third shows the error; failCount
            // is then reset to 1, so each later run of failures gets one retry before the error
            // shows again.
            if (fragment.failCount < 3)
            {
                fragment.loadLatest();
            } else
            {
                fragment.failCount = 1;
                fragment.messageView.setText(fragment.getContext().getResources().getString(R.string.ServerErrorMsg));
                fragment.messageView.setVisibility(View.VISIBLE);
                fragment.refreshButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
