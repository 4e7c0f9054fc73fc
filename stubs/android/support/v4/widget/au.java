package android.support.v4.widget;

/**
 * Stand-in for the renamed pull-to-refresh listener.
 */
public interface au {
    /** Called when the user pulls down to refresh. */
    void o_();
}
