package geeta.apps.cutelaurragirlwallpaper;

class LikeErrorListener implements com.a.a.x {
    final SingleViewLikeListener owner;
    LikeErrorListener(SingleViewLikeListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Failures are only logged. The button and the like store stay as they were.
        com.a.a.ae.b(SingleViewActivity.TAG, "Error: " + error.getMessage());
    }
}
