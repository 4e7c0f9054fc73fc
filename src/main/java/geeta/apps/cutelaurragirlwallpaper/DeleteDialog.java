/*
 * Shows a yes/no dialog with the delete message when the button is tapped; each answer goes to its
 * own listener, which is built with this object and so can reach the activity. Nothing is deleted
 * here.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.app.AlertDialog;
import android.view.View;

/**
 * Delete button of SingleItemActivity: asks before the picture on screen is deleted.
 */
class DeleteDialog implements View.OnClickListener {
    final SingleItemActivity activity;

    DeleteDialog(SingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_msg)
                .setPositiveButton(R.string.yes, new SingleItemDeleteConfirmListener(this))
                .setNegativeButton(R.string.no, new SingleItemDeleteCancelListener(this))
                .show();
    }
}
