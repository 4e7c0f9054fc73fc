package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

class SingleViewNextListener implements View.OnClickListener {
    final SingleViewActivity activity;
    SingleViewNextListener (SingleViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // On the last page the expression below always gives 0. With 8 pictures on page 7, (8 - 7)
        // - 1 = 0.
        activity.currentPage = activity.viewPager.getCurrentItem();
        // if it's last image move it to first
        if (activity.currentPage == activity.listSize - 1) {
            // move it to first image
            activity.viewPager.setCurrentItem(
                    (activity.listSize - activity.currentPage) - 1);
        }
        else {
            // otherwise move to next image
            activity.viewPager.setCurrentItem(activity.currentPage + 1);
        }
    }
}
