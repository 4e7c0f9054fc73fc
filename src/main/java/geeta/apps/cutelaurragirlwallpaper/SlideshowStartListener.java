/*
 * Starts or restarts a slideshow from the current page: a Timer fires after two seconds and then
 * every two seconds, and its task posts a step to a Handler bound to the clicking thread's Looper,
 * so pager changes stay off the timer thread.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class SlideshowStartListener implements View.OnClickListener {
    final SingleItemActivity activity;
    SlideshowStartListener(SingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentPosition = activity.viewPager.getCurrentItem();
        final Handler handler = new Handler();
        final Runnable slideshow = new SlideshowRunnable(this);

        // A new tap restarts the slideshow rather than running a second timer beside it.
        if (activity.slideshowTimer != null)
            activity.slideshowTimer.cancel();
        Timer timer = new Timer();
        activity.slideshowTimer = timer;
        TimerTask scheduledTask = new SlideshowTimerTask(this, handler, slideshow);
        timer.schedule(scheduledTask, 2000, 2000);
    }
}
