/*
 * Handles a failed popular-list request. If pictures are already listed, it only stops the spinner
 * and hides the message. Otherwise it retries through loadPopular until the count reaches three,
 * then shows the server error and the retry button.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PopularErrorListener implements Response.ErrorListener
{
    final PopularFragment popularFragment;

    PopularErrorListener(PopularFragment popularFragment) {
        this.popularFragment = popularFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        popularFragment.refreshLayout.setRefreshing(false);
        if(PopularFragment.popularPictures != null && !PopularFragment.popularPictures.isEmpty())
        {
            popularFragment.retryButton.setVisibility(View.GONE);
            popularFragment.messageView.setVisibility(View.GONE);
        }else{
            popularFragment.retryCount++;
            if(popularFragment.retryCount < 3) {
                popularFragment.loadPopular();
            }else{
                // Reset to 1, not 0. The first run allows two automatic retries (counts 1 and 2);
                // every later run allows only one (count 2) before the error shows.
                popularFragment.retryCount = 1;
                popularFragment.messageView.setText(popularFragment.getContext().getResources().getString(R.string.ServerErrorMsg));
                popularFragment.messageView.setVisibility(View.VISIBLE);
                popularFragment.retryButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
