/*
 * One slideshow step on the handler's thread: smooth-scrolls the pager to currentPosition, then
 * advances it.
 */
package geeta.apps.cutelaurragirlwallpaper;

class SlideshowRunnable implements Runnable {
    final SlideshowStartListener slideshow;
    SlideshowRunnable(SlideshowStartListener slideshow) {
        this.slideshow = slideshow;
    }

    @Override
    public void run() {
        if (slideshow.activity.currentPosition == slideshow.activity.pictureCount)
            slideshow.activity.currentPosition = 0;
        // Post-increment: with 3 pictures and position 2 it shows page 2 and stores 3, which the
        // next run resets to 0.
        slideshow.activity.viewPager.setCurrentItem(slideshow.activity.currentPosition++, true);
    }
}
