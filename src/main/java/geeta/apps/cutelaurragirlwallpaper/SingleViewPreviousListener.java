package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

class SingleViewPreviousListener implements View.OnClickListener {
    final SingleViewActivity activity;
    SingleViewPreviousListener(SingleViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Wraps backward: with 8 pictures, page 0 goes to page 7.
        activity.currentPage = activity.viewPager.getCurrentItem();
        // if it's first image move it to last
        if (activity.currentPage == 0) {
            activity.viewPager.setCurrentItem(activity.listSize - 1);
        }
        else {
            // otherwise move to previous image
            activity.viewPager.setCurrentItem(activity.currentPage - 1);
        }
    }
}
