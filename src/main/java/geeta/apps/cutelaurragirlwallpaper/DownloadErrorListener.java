package geeta.apps.cutelaurragirlwallpaper;

class DownloadErrorListener implements com.a.a.x {
    final DownloadImageTask download;
    DownloadErrorListener(DownloadImageTask download) {
        this.download = download;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Only logs. No snackbar is shown when the count update fails.
        com.a.a.ae.b(SingleViewActivity.TAG, "Error: " + error.getMessage());
    }
}
