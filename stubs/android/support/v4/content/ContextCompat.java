package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the compat context helper, handed on to the platform.
 */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // No null check here; the support library throws IllegalArgumentException for a null
        // permission.
        return context.checkSelfPermission(permission);
    }
}
