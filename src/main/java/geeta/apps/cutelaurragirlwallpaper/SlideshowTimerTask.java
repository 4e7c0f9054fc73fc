/*
 * Runs on the Timer's own thread and only posts the step runnable to the handler, so the pager is
 * changed on the handler's thread.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.os.Handler;

import java.util.TimerTask;

class SlideshowTimerTask extends TimerTask {
    final SlideshowStartListener listener;
    final Handler handler;
    final Runnable runnable;
    SlideshowTimerTask(SlideshowStartListener listener, Handler handler, Runnable runnable) {
        super();
        this.listener = listener;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
