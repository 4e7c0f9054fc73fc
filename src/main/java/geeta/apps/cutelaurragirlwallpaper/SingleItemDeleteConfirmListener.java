/*
 * Deletes the file on the pager's current page when the user confirms, then shows a toast, loads
 * an interstitial ad and closes the activity.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class SingleItemDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteDialog dialog;
    SingleItemDeleteConfirmListener(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.activity.currentPosition = dialog.activity.viewPager.getCurrentItem();
        File file = new File(dialog.activity.pictures.get(dialog.activity.currentPosition));
        // A missing file or a failed delete does nothing, leaving the activity open with no
        // message.
        if (file.exists()) {
            if (file.delete()) {
                Toast.makeText(dialog.activity.getApplicationContext(), "Deleted...",
                        Toast.LENGTH_SHORT).show();
                dialog.activity.loadInterstitialAd();
                dialog.activity.finish();
            }
        }
    }
}
