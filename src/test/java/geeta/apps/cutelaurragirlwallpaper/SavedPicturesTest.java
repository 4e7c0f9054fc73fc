/*
 * Covers the favourites tab and the saved-picture screens. Files are written into
 * SingleViewActivity's app directory as copies of a served picture, and FolderViewActivity lists
 * them. A tap there starts SingleItemActivity, whose prev and next buttons wrap, whose delete asks
 * first, whose share hands out a content URI, and whose play button pages on a timer.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SavedPicturesTest extends AppTest {

    static File write(String name) throws Exception {
        File file = new File(SingleViewActivity.getAppDirectory(), name);
        // Every file gets picture1.png's bytes whatever its name, so the name alone decides
        // whether the folder's filter accepts it.
        Files.write(file.toPath(), Files.readAllBytes(new File(DATA, "images/picture1.png").toPath()));
        return file;
    }

    static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        // At x=50 the touch goes down at y=10, moves to y=300 and lifts at y=300, all with one
        // event time: a 290-pixel downward drag, which is the pull the refresh layout reacts to.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 50, step[1], 0));
        }
    }

    /** Opens the saved pictures, as VIEW SAVED does, and taps the picture at the position. */
    ActivityController<SingleItemActivity> openSaved(int position) {
        FolderViewActivity folder = Robolectric.buildActivity(FolderViewActivity.class).setup().get();
        // Only the position is used here; the view and id are passed as null and 0.
        folder.gridView.performItemClick(null, position, 0);
        // Robolectric does not launch started activities, so the recorded intent is replayed into
        // a new SingleItemActivity.
        Intent intent = shadowOf(folder).getNextStartedActivity();
        return Robolectric.buildActivity(SingleItemActivity.class, intent).setup();
    }

    @Test
    public void favouritesTabShowsTheStoredFavouritesOrTheMessage() throws Exception {
        MainActivity main = launch();
        main.tabRow.getChildAt(2).performClick();
        FavouritesFragment empty = main.pagerAdapter.favouritesFragment;
        // With no favourites stored, the fragment shows the no_fav message.
        waitFor(() -> empty.messageView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_fav), empty.messageView.getText().toString());

        FavouriteStore store = new FavouriteStore();
        // Keys are an id, then ']', then the image URL, the same form the single-view screens use.
        store.addFavourite(app, "1]" + app.getApiUrl() + "picture1.png");
        store.addFavourite(app, "2]" + app.getApiUrl() + "picture2.png");
        // The test leaves the tab and comes back to make the fragment show the newly stored
        // favourites; the fragment is then read again from the adapter.
        main.tabRow.getChildAt(0).performClick();
        main.tabRow.getChildAt(2).performClick();
        FavouritesFragment favourites = main.pagerAdapter.favouritesFragment;
        waitFor(() -> favourites.gridView.getChildCount() == 2);
        assertEquals(View.GONE, favourites.messageView.getVisibility());

        setOnline(false);
        // While offline, a pull-to-refresh shows the network message and the refresh button.
        pullDown(favourites.swipeRefresh);
        assertEquals(app.getString(R.string.networkmsg), favourites.messageView.getText().toString());
        assertEquals(View.VISIBLE, favourites.refreshButton.getVisibility());

        setOnline(true);
        // An empty list is saved and refresh is tapped while online: the grid empties and the
        // no_fav message returns.
        store.saveFavourites(app, new java.util.ArrayList<String>());
        favourites.refreshButton.performClick();
        assertEquals(0, favourites.adapter.getCount());
        assertEquals(app.getString(R.string.no_fav), favourites.messageView.getText().toString());
    }

    @Test
    public void savedPicturesShowOnlyThePictureFilesOrTheMessage() throws Exception {
        FolderViewActivity none = Robolectric.buildActivity(FolderViewActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.messageView.getVisibility());
        assertEquals("You don't have any saved pictures.", none.messageView.getText().toString());

        write("a.png");
        write("b.jpg");
        // The .txt file must be left out by the extension filter, so two pictures are counted, not
        // three.
        write("notes.txt");
        FolderViewActivity folder = Robolectric.buildActivity(FolderViewActivity.class).setup().get();
        assertEquals(View.GONE, folder.messageView.getVisibility());
        assertEquals(2, folder.adapter.getCount());
        assertFalse(FolderViewActivity.savedPictures.toString().contains("notes.txt"));

        folder.gridView.performItemClick(null, 1, 0);
        Intent opened = shadowOf(folder).getNextStartedActivity();
        assertEquals(SingleItemActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped position travels as a string extra, "1" for position 1.
        assertEquals("1", opened.getStringExtra("sposition"));
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void savedPicturePagerWrapsAndDeleteAsksFirst() throws Exception {
        write("a.png");
        write("b.png");
        write("c.png");
        SingleItemActivity item = openSaved(0).get();
        // With three pictures, prev from page 0 wraps to page 2, and next from page 2 wraps back
        // to page 0.
        item.findViewById(R.id.imgbtnprev).performClick();
        assertEquals(2, item.viewPager.getCurrentItem());
        item.findViewById(R.id.imgbtnnext).performClick();
        assertEquals(0, item.viewPager.getCurrentItem());

        // pictures.get(0) is the file of the page shown now, which is page 0 after the wrap.
        File shown = new File(item.pictures.get(0));
        item.findViewById(R.id.imgbtndelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The test waits for No to close the dialog, then checks that the file is still there and
        // the screen still open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown.exists());
        assertFalse(item.isFinishing());

        item.findViewById(R.id.imgbtndelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Yes deletes the shown file, finishes the screen and shows the "Deleted..." toast.
        waitFor(item::isFinishing);
        assertFalse(shown.exists());
        assertEquals("Deleted...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheSavedFileThroughItsContentUri() throws Exception {
        File file = write("a.png");
        SingleItemActivity item = openSaved(0).get();
        item.findViewById(R.id.imgbtnShare).performClick();
        // The started activity is a chooser, and the send intent inside it carries the stream URI.
        Intent send = shadowOf(item).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // The content URI must yield exactly the saved file's bytes.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void playMovesOnePageEveryTwoSecondsWrapsAndStopsWithTheScreen() throws Exception {
        write("a.png");
        write("b.png");
        // The screen starts on page 1 of 2, so the next page after the wrap is 0.
        ActivityController<SingleItemActivity> opened = openSaved(1);
        SingleItemActivity item = opened.get();
        long started = System.currentTimeMillis();
        // A second tap restarts the slideshow; it does not run two at once.
        item.findViewById(R.id.imgbtnplay).performClick();
        item.findViewById(R.id.imgbtnplay).performClick();
        waitFor(() -> item.viewPager.getCurrentItem() == 0);
        // The first tick shows the current page again, so the wrap comes with the second.
        assertTrue(System.currentTimeMillis() - started > 3500);

        // After destroy, 2.5 seconds pass, more than one two-second tick, and the page must stay
        // at 0: the timer stops with the screen.
        opened.pause().stop().destroy();
        long destroyed = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - destroyed > 2500);
        assertEquals(0, item.viewPager.getCurrentItem());
    }
}
