/*
 * Handles a dialog button click by finishing the given MainActivity, whichever button was pressed,
 * since the which argument is ignored.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.DialogInterface;

final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
      activity.finish();
    }
}
