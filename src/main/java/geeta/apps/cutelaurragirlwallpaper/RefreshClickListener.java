/*
 * Retry button handler that restarts the popular load through loadPopular, which checks the
 * network first.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
    final PopularFragment popularFragment;

    RefreshClickListener(PopularFragment popularFragment) {
        this.popularFragment = popularFragment;
    }

    @Override
    public void onClick(View v) {
        popularFragment.loadPopular();
    }
}
