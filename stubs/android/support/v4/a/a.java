package android.support.v4.a;

import android.app.Activity;

/**
 * Stand-in for the renamed compat activity helper, handed on to the platform.
 */
public class a {
    /** Asks for the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
