/*
 * Sends the current picture's like toggle to the server; the store and button change later, in
 * LikeResponseListener, only after a "1" reply.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

class SingleViewLikeListener implements View.OnClickListener {
    final SingleViewActivity activity;
    SingleViewLikeListener(SingleViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.currentPage = activity.viewPager.getCurrentItem();
        if (activity.pictures.get(activity.currentPage) != null) {
            activity.currentPictureId = activity.pictures.get(activity.viewPager.getCurrentItem());
            activity.currentPictureKey = activity.currentPictureId.split("]")[0] + "]"
                + activity.currentPictureId.split("]")[1];
            // The tag is the state before the tap, "like" or "dislike", saved on the activity so
            // the response listener knows which way to flip.
            activity.likeStatus = activity.likeButton.getTag().toString();
            // Example: tag "dislike" and entry "42]pics/a1.jpg" request
            // laurralikesupdate.php?likestatus=dislike&laurraid=42 under the base URL.
            activity.requestUrl = AppController.getInstance().getBaseUrl() +
                    "laurralikesupdate.php?likestatus=" + activity.likeStatus
                    + "&laurraid=" + activity.currentPictureId.split("]")[0];

            // updating like in existing picture
            StringRequest updateRequest = new StringRequest(Request.Method.GET,
                    activity.requestUrl, new LikeResponseListener(this), new LikeErrorListener(this));
            // Queued under the same tag as the download-count request.
            AppController.getInstance().addToRequestQueue(updateRequest, activity.updateRequestTag);
        }
    }
}
