package android.support.v4.app;

/**
 * Stand-in for the compat fragment, handed on to the platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
