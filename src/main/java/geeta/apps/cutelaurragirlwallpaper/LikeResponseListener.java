/*
 * Applies a like toggle only after the server confirms it with the body "1"; any other body leaves
 * the store and button unchanged and is just logged.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

class LikeResponseListener implements Response.Listener<String> {
    final SingleViewLikeListener owner;
    LikeResponseListener(SingleViewLikeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        if (response.toString().equals("1")) {
            // likeStatus holds the button tag captured when the request was sent, so "dislike"
            // means the picture is now being liked; the store, tag and icon flip together so the
            // next tap sends the opposite status.
            if (owner.activity.likeStatus.equalsIgnoreCase("dislike")) {
                owner.activity.likeStore.addLike(owner.activity, owner.activity.currentPictureKey);
                Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getApplicationContext().
                        getResources().getString(R.string.thanks_msg), Toast.LENGTH_SHORT).show();
                owner.activity.likeButton.setTag("like");
                owner.activity.likeButton.setImageResource(R.drawable.ic_like);
            }
            else {
                owner.activity.likeStore.removeLike(owner.activity, owner.activity.currentPictureKey);
                owner.activity.likeButton.setTag("dislike");
                owner.activity.likeButton.setImageResource(R.drawable.ic_unlike);
            }
        }
        Log.d(SingleViewActivity.TAG, response.toString());
    }
}
