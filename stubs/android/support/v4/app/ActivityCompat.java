package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the compat activity helper, handed on to the platform.
 */
public class ActivityCompat {
    /** Asks for the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passed to the platform call at every API level, whereas the support library, below API
        // 23, answers through onRequestPermissionsResult itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
