/*
 * Negative-button handler for the delete dialog: it cancels the dialog and leaves the picture file
 * untouched.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.DialogInterface;

class SingleItemDeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteDialog dialog;
    SingleItemDeleteCancelListener(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
