package android.support.v4.app;

/**
 * Stand-in for the compat fragment manager, handed on to the platform FragmentManager.
 */
public class FragmentManager {
    /**
     * Only holds the platform manager; the support library's FragmentManager is abstract and has
     * its own fragment methods, none of which exist here.
     */
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
