package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the renamed compat activity, handed on to the platform Activity.
 */
public class t extends Activity {
    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
