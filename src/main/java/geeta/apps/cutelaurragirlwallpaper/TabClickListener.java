/*
 * Holds one tab's page position and moves the activity's ViewPager there on click; the page change
 * listener then updates the highlighted title.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

/**
 * A tap on a tab title selects that tab's page.
 */
final class TabClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;

    TabClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(position);
    }
}
