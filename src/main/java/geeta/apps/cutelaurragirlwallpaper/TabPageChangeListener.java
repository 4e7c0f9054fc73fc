/*
 * Forwards each page selection of the main ViewPager to MainActivity.showSelectedTab, so the title
 * highlight follows swipes and title taps alike; scroll progress and scroll state changes are
 * ignored.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.support.v4.view.ViewPager;

/**
 * Marks the title of the tab that a tap or a swipe selected.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.showSelectedTab(position);
    }
}
