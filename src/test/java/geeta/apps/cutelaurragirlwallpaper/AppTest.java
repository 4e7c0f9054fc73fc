/*
 * Base class for Robolectric tests. Before each test it starts a WallpaperServer that serves the
 * stubs/server/data folder on the port of the app's base URL, and it stops that server afterwards.
 * Subclasses launch the app through its launcher intent and use waitFor to pump the main looper
 * while background work runs. They can also switch connectivity, find views by their visible text,
 * and read the server's JSON directly.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/** Starts the server stand-in for each test, and helps to drive the app as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A path relative to the test working directory; tests also read it to compare saved bytes
     * with the bytes that were served.
     */
    static final File DATA = new File("stubs/server/data");
    AppController app;
    WallpaperServer server;
    private NetworkInfo network;

    @Before
    public void startServer() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        // The port is taken from the app's own base URL, so the app's requests reach this server
        // unchanged.
        server = WallpaperServer.start(port(), DATA);
    }

    @After
    public void stopServer() {
        // If start threw, the field stays null and there is nothing to stop.
        if (server != null) {
            server.stop();
        }
    }

    int port() {
        return URI.create(app.getBaseUrl()).getPort();
    }

    /** The activity that the manifest's launcher intent names, started as a phone starts it. */
    MainActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the launcher by class name checks that the manifest really names MainActivity or
        // a subclass of it; asSubclass throws otherwise.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), intent).setup().get();
    }

    /** Lets the main looper run, beside the app's other threads, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds; fail throws an AssertionError, which ends the loop.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Idling the paused main looper runs posted callbacks and delayed ones that fall due
            // within 10 ms; the real sleep gives background threads, such as network loads, time
            // to move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept on the first call, so setOnline(true) after
        // setOnline(false) restores it rather than leaving null.
        if (network == null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    /** The visible view under root that shows the text, or null. */
    static View shown(View root, String text) {
        // Hidden or gone subtrees are skipped whole, so text inside an invisible parent is never
        // found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive; buttons are TextViews, so a button label matches
        // too.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) root).getChildCount(); index++) {
                View found = shown(((ViewGroup) root).getChildAt(index), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String get(String path) throws Exception {
        // Reads straight from the server without going through the app; try-with-resources closes
        // the stream.
        try (InputStream in = new URL(app.getBaseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The server's post of the picture with this id. */
    JSONObject post(String id) throws Exception {
        JSONArray posts = new JSONObject(get("laurragirllist.php")).getJSONArray("posts");
        for (int index = 0; index < posts.length(); index++) {
            // Returns the first post with that laurraid; if there is none, the result is null.
            if (posts.getJSONObject(index).getString("laurraid").equals(id)) {
                return posts.getJSONObject(index);
            }
        }
        return null;
    }
}
