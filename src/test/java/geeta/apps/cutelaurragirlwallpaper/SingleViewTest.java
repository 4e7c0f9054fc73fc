/*
 * Drives SingleViewActivity. open() launches the app, taps a grid cell in a tab and replays the
 * intent that the tap starts. The tests then check that paging wraps and each page shows its
 * stored favourite and like state, and that the popular and favourites lists open the right
 * picture. They also check the message shown for bad extras, favourite and like toggling, the
 * storage permission, saving and retrying a failed save, and sharing.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.WallpaperServer;

public class SingleViewTest extends AppTest {

    /** Taps the picture in the grid of the tab, and opens the activity that the tap starts. */
    SingleViewActivity open(int tab, int position) throws Exception {
        MainActivity main = launch();
        main.tabRow.getChildAt(tab).performClick();
        // This grid is R.id.gridview, in lower case. The tabs load their lists in the background,
        // so the test waits until the adapter holds the tapped position.
        GridView grid = (GridView) main.viewPager.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() > position);
        grid.performItemClick(null, position, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SingleViewActivity.class, intent).setup().get();
    }

    /**
     * For example, key("3", "picture3.png") is "3]" followed by the API URL and "picture3.png".
     */
    String key(String id, String name) {
        return id + "]" + app.getApiUrl() + name;
    }

    byte[] served(String name) throws Exception {
        return Files.readAllBytes(new File(DATA, "images/" + name).toPath());
    }

    /** Taps Save and waits for the "saved" bar; returns the screen. */
    static View save(SingleViewActivity view) throws InterruptedException {
        View screen = view.getWindow().getDecorView();
        view.downloadButton.performClick();
        // The "saved" bar is recognised by its VIEW SAVED action label.
        waitFor(() -> shown(screen, "VIEW SAVED") != null);
        return screen;
    }

    void allowSaving() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving needs both the granted permission and mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aTapOpensThePicturePagingWrapsAndEachPageShowsItsStoredState() throws Exception {
        // Picture 3 is stored as a favourite and as liked. The latest list is newest first, so
        // position 2 is picture 1 (grey, dislike), and next wraps to position 0, which is picture
        // 3 (red, like).
        new FavouriteStore().addFavourite(app, key("3", "picture3.png"));
        new LikeStore().addLike(app, key("3", "picture3.png"));
        SingleViewActivity view = open(0, 2);
        assertEquals(2, view.viewPager.getCurrentItem());
        assertEquals("grey", view.favButton.getTag());
        assertEquals("dislike", view.likeButton.getTag());

        view.nextButton.performClick();
        assertEquals(0, view.viewPager.getCurrentItem());
        assertEquals("red", view.favButton.getTag());
        assertEquals("like", view.likeButton.getTag());

        view.prevButton.performClick();
        assertEquals(2, view.viewPager.getCurrentItem());
        assertEquals("grey", view.favButton.getTag());
    }

    @Test
    public void thePopularAndFavouritesGridsOpenTheirPictures() throws Exception {
        get("laurradwupdate.php?laurraid=2");
        assertEquals(key("2", "picture2.png"), open(1, 0).currentPictureKey);

        new FavouriteStore().addFavourite(app, key("1", "picture1.png"));
        new FavouriteStore().addFavourite(app, key("2", "picture2.png"));
        // Favourites keep the order they were added in, so position 1 is picture 2.
        assertEquals(key("2", "picture2.png"), open(2, 1).currentPictureKey);
    }

    @Test
    public void missingExtrasOrAnUnknownListShowTheMessageInsteadOfThePager() {
        // All extras are present, but fromActivity names a list the activity does not know.
        Intent unknown = new Intent().putExtra("sposition", "0").putExtra("catname", "Other")
                .putExtra("fromActivity", "otherlist");
        for (Intent intent : new Intent[] {new Intent(), unknown}) {
            SingleViewActivity view = Robolectric.buildActivity(SingleViewActivity.class, intent).setup().get();
            assertEquals(View.VISIBLE, view.networkMessage.getVisibility());
            // In both cases no pager adapter is built and only the message shows.
            assertNull(view.pagerAdapter);
        }
    }

    @Test
    public void favouriteGoesOnAndOff() throws Exception {
        SingleViewActivity view = open(0, 0);
        view.favButton.performClick();
        assertEquals("red", view.favButton.getTag());
        // Position 0 of the latest list is picture 3, so its key is the one that is stored.
        assertTrue(new FavouriteStore().getFavourites(app).contains(key("3", "picture3.png")));
        assertEquals(app.getString(R.string.add_favr), ShadowToast.getTextOfLatestToast());

        view.favButton.performClick();
        assertEquals("grey", view.favButton.getTag());
        assertTrue(new FavouriteStore().getFavourites(app).isEmpty());
        assertEquals(app.getString(R.string.remove_favr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeGoesOnAndOffThroughTheServer() throws Exception {
        SingleViewActivity view = open(0, 0);
        view.likeButton.performClick();
        waitFor(() -> "like".equals(view.likeButton.getTag()));
        // Likes are counted on the server: 1 after a like and 0 after an unlike, read back through
        // post().
        assertEquals("1", post("3").getString("laurralikes"));
        assertTrue(view.isLiked(key("3", "picture3.png")));

        view.likeButton.performClick();
        waitFor(() -> "dislike".equals(view.likeButton.getTag()));
        assertEquals("0", post("3").getString("laurralikes"));
        assertFalse(view.isLiked(key("3", "picture3.png")));
    }

    @Test
    public void withoutStoragePermissionSaveAsksForItAndDownloadsNothing() throws Exception {
        SingleViewActivity view = open(0, 0);
        // Entering the screen already asks for permission; the test denies it, which shows a
        // toast.
        PermissionsRequest atEntry = shadowOf(view).getLastRequestedPermission();
        view.onRequestPermissionsResult(0, atEntry.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Give permission to app to download wallpaper.", ShadowToast.getTextOfLatestToast());

        view.downloadButton.performClick();
        PermissionsRequest onSave = shadowOf(view).getLastRequestedPermission();
        // Save asks again with a new request, and no progress dialog appears because no download
        // starts.
        assertNotSame(atEntry, onSave);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, onSave.requestedPermissions[0]);
        assertNull(view.progressDialog);
    }

    @Test
    public void saveDownloadsThePictureCountsItAndViewSavedOpensTheSavedPictures() throws Exception {
        allowSaving();
        SingleViewActivity view = open(0, 0);
        View screen = save(view);
        assertFalse(view.progressDialog.isShowing());
        assertArrayEquals(served("picture3.png"), Files.readAllBytes(SingleViewActivity.getPictureFile("picture3.png").toPath()));
        // The server counts the download as well.
        assertEquals("1", post("3").getString("laurradownloads"));

        shown(screen, "VIEW SAVED").performClick();
        assertEquals(FolderViewActivity.class.getName(),
                shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveShowsTheDownloadErrorAndRetryDownloadsAgain() throws Exception {
        allowSaving();
        SingleViewActivity view = open(0, 1);
        View screen = view.getWindow().getDecorView();
        // While offline, the download fails, and the test checks that no file for picture 2 is
        // left behind.
        setOnline(false);
        view.downloadButton.performClick();
        waitFor(() -> shown(screen, "Download Error.") != null);
        assertFalse(SingleViewActivity.getPictureFile("picture2.png").exists());

        // Online, a server that can't be reached fails the download too.
        setOnline(true);
        server.stop();
        shown(screen, "RETRY").performClick();
        waitFor(() -> shown(screen, "Download Error.") != null);

        // The server is restarted on the same port, so RETRY now succeeds and the saved bytes
        // match the served ones.
        server = WallpaperServer.start(port(), DATA);
        shown(screen, "RETRY").performClick();
        waitFor(() -> shown(screen, "VIEW SAVED") != null);
        assertArrayEquals(served("picture2.png"), Files.readAllBytes(SingleViewActivity.getPictureFile("picture2.png").toPath()));
    }

    @Test
    public void shareOffersTheSavedFileThroughItsContentUri() throws Exception {
        allowSaving();
        SingleViewActivity view = open(0, 0);
        // Saved first: sharing finds it whole and leaves it as it is.
        save(view);

        view.shareButton.performClick();
        // The chooser may be started after background work, so the test waits for it.
        waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is handed out as a content: URI, not a file: URI.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(served("picture3.png"), in.readAllBytes());
        }
    }
}
