/*
 * On each page selection it refreshes the heart and like buttons from stored state for the new
 * picture and counts selections to load ads.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.support.v4.view.ViewPager;

class SingleViewPageChangeListener implements ViewPager.OnPageChangeListener {
    final SingleViewActivity activity;
    SingleViewPageChangeListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int currentPage) {
        activity.currentPage = activity.viewPager.getCurrentItem();
        if (activity.pictures.get(activity.currentPage) != null) {
            activity.currentPictureId = activity.pictures.get(activity.currentPage);
            activity.currentPictureKey = activity.currentPictureId.split("]")[0] + "]"
                    + activity.currentPictureId.split("]")[1];
            // Icon and tag are set together because the favourite and like listeners read the tag
            // as the current state.
            if (activity.isFavourite(activity.currentPictureKey)) {
                activity.favButton.setImageResource(R.drawable.ic_heart_red);
                activity.favButton.setTag("red");
            } else {
                activity.favButton.setImageResource(R.drawable.ic_heart_grey);
                activity.favButton.setTag("grey");
            }
            if (activity.isLiked(activity.currentPictureKey)) {
                activity.likeButton.setImageResource(R.drawable.ic_like);
                activity.likeButton.setTag("like");
            } else {
                activity.likeButton.setImageResource(R.drawable.ic_unlike);
                activity.likeButton.setTag("dislike");
            }
            // ad counter
            ++activity.pageChangeCount;
            // After a reset to 1, five more selections reach 6 and load the next ad.
            if (activity.pageChangeCount >= 6) {
                activity.pageChangeCount = 1;
                activity.loadAd();
            }
        }
    }
}
