/*
 * Checks the main screen: the four titles come in order, a tap on the fourth moves the pager to
 * page 3 and shows a gridView, and back opens an exit dialog in which No keeps the activity and
 * Yes finishes it.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void showsTheFourTabsSelectsByTitleAndAsksBeforeLeaving() throws Exception {
        MainActivity activity = launch();
        String[] titles = {"CUTE LAURRA GIRL", "POPULAR", "MY FAVOURITES", "MORE APPS"};
        for (int position = 0; position < titles.length; position++) {
            assertEquals(titles[position], ((TextView) activity.tabRow.getChildAt(position)).getText().toString());
        }

        // The fourth child of the row is page 3, because titles are added in page order.
        activity.tabRow.getChildAt(3).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertNotNull(activity.viewPager.findViewById(R.id.gridView));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal may be posted, so the looper is pumped until the dialog is gone.
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing is done by the Yes listener, possibly through the looper, so the test waits
        // for it.
        waitFor(activity::isFinishing);
    }
}
