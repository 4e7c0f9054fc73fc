/*
 * Shares the file on the pager's current page through a chooser, wrapping its path in a
 * FileProvider content URI.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class SingleItemShareListener implements View.OnClickListener {
    final SingleItemActivity activity;
    SingleItemShareListener(SingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");

        activity.currentPosition = activity.viewPager.getCurrentItem();
        File file = new File(activity.pictures.get(activity.currentPosition));
        // The authority must match the app's declared FileProvider; getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri imageUri = FileProvider.getUriForFile(activity,"sample.apps.cutelaurragirlwallpaper.provider",file);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(sharingIntent,"Share using"));
    }
}
