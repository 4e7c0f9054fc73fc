package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the renamed compat action bar, handed on to the platform ActionBar.
 */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
