package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the compat activity, handed on to the platform Activity.
 */
public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        // Never null here; the support library returns null when there is no action bar.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
