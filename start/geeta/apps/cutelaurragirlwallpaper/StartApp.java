/*
 * Starts a WallpaperServer on the stub data folder at the port of the app's base URL, builds and
 * resumes the launcher activity, then calls run() until settled() holds or 15 seconds of wall time
 * pass, and only then prints and draws the screen.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.WallpaperServer;

/**
 * The host's part of a start, with Robolectric as the phone: starts the server stand-in, launches
 * the activity that the manifest's launcher intent names, lets the main looper run until the first
 * tab settles, prints what the screen shows and writes it to target/start-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // Only the port of the base URL is used, and the server binds the loopback address, so the
        // app reaches it only if that URL names this host.
        WallpaperServer server = WallpaperServer.start(URI.create(app.getBaseUrl()).getPort(),
                new File("stubs/server/data"));
        try {
            // Null when no launcher activity is declared, which makes the next line throw.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View screen = activity.getWindow().getDecorView();
            // Each run(1) sleeps 50 ms, so this allows at most about 300 rounds; reaching the
            // limit does not fail the test, which goes on with whatever is shown.
            long deadline = System.currentTimeMillis() + 15000;
            while (!settled(activity) && System.currentTimeMillis() < deadline) {
                run(1);
            }
            // Time for the pictures to arrive.
            run(20);

            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            print(screen);
            // Sized from the decor view's layout; a zero width or height makes createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/start-screen.png");
        } finally {
            // Runs even when launching or drawing throws, so the port is freed.
            server.stop();
        }
    }

    /** Lets the main looper run, with the threads of the network beside it. */
    private static void run(int rounds) throws InterruptedException {
        for (int round = 0; round < rounds; round++) {
            // idleFor advances the looper's clock by 100 ms and runs what falls due; the real
            // sleep lets network threads post their results before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The first tab has settled when its grid holds items or its message is up. */
    private static boolean settled(Activity activity) {
        View grid = activity.findViewById(R.id.gridview);
        View message = activity.findViewById(R.id.txtloadingmsg);
        // && binds before ||, so either a grid with children settles it, or a visible message
        // whose text differs from the loading string does; missing views count as not settled.
        return grid != null && ((ViewGroup) grid).getChildCount() > 0
                || message != null && message.getVisibility() == View.VISIBLE
                && !((TextView) message).getText().toString().equals(activity.getString(R.string.loadingimgmsg));
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
