package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the renamed compat fragment manager, handed on to the platform FragmentManager.
 */
public class ab {
    final FragmentManager manager;

    public ab(FragmentManager manager) {
        this.manager = manager;
    }
}
