/*
 * Posted from PopularFragment.onCreateView; when the queue runs it, it shows the spinner and
 * starts the first popular load.
 */
package geeta.apps.cutelaurragirlwallpaper;

class RefreshRunnable implements Runnable
{
    final PopularFragment popularFragment;

    RefreshRunnable(PopularFragment popularFragment) {
        this.popularFragment = popularFragment;
    }

    @Override
    public void run() {
        popularFragment.refreshLayout.setRefreshing(true);
        popularFragment.loadPopular();
    }
}
