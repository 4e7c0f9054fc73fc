/*
 * Steps the single-picture pager back by one page, wrapping from the first page to the last.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

class PrevClickListener implements View.OnClickListener
{
    final SingleItemActivity singleItemActivity;

    PrevClickListener(SingleItemActivity singleItemActivity) {
        this.singleItemActivity = singleItemActivity;
    }

    @Override
    public void onClick(View v) {
        singleItemActivity.currentPosition = singleItemActivity.viewPager.getCurrentItem();
        // Wrap around to the last picture when on the first one
        if(singleItemActivity.currentPosition==0)
        {
            // With pictureCount 5, page 0 moves to page 4. pictureCount is fixed when
            // SingleItemActivity is created.
            singleItemActivity.viewPager.setCurrentItem(singleItemActivity.pictureCount - 1);
        }
        else
        {
            singleItemActivity.viewPager.setCurrentItem(singleItemActivity.currentPosition - 1);
        }
    }
}
