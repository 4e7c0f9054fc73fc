package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

/**
 * Moves the pager one page forward and wraps from the last page to the first.
 */
class SingleItemNextListener implements View.OnClickListener {
    final SingleItemActivity activity;
    SingleItemNextListener(SingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the pager first so the wrap check uses the page on screen. With 5 pictures on page
        // 4, (5 - 4) - 1 gives 0.
        activity.currentPosition = activity.viewPager.getCurrentItem();
        // if it's last image move it to first
        if (activity.currentPosition == activity.pictureCount - 1) {
            // move it to first image
            activity.viewPager.setCurrentItem(
                    (activity.pictureCount - activity.currentPosition) - 1);
        }
        else {
            // otherwise move to next image
            activity.viewPager.setCurrentItem(activity.currentPosition + 1);
        }
    }
}
