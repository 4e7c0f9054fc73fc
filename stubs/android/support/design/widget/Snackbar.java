package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's message bar: its text and its action button, shown at the
 * bottom of the screen until the action is pressed or the time is up.
 */
public final class Snackbar implements View.OnClickListener, Runnable {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;
    private View.OnClickListener actionListener;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        action.setOnClickListener(this);
        bar.addView(action);
    }

    /** A bar for the screen that holds the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // The duration argument is ignored in this stub and every bar hides after 2750 ms; the
        // design library times the bar by the given duration.
        View root = view.getRootView().findViewById(android.R.id.content);
        return new Snackbar((ViewGroup) (root != null ? root : view.getRootView()), text);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        actionListener = listener;
        return this;
    }

    /** Sets the colour of the action's text. */
    public Snackbar setActionTextColor(int colour) {
        action.setTextColor(colour);
        return this;
    }

    /** Shows the bar. */
    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(this, LONG_MILLIS);
    }

    @Override
    public void onClick(View view) {
        actionListener.onClick(view);
        run();
    }

    /** Hides the bar. */
    @Override
    public void run() {
        parent.removeView(bar);
    }
}
