/*
 * Checks the network tabs against the local server: the latest order and download captions, the
 * popular order by downloads, and the more-apps entries with their store link. It also checks the
 * offline message and refresh. A raw HttpServer that takes over the same port checks the retry
 * counts and error texts on failing or malformed answers. Last, it checks the package test that
 * decides whether the server URLs are set.
 */
package geeta.apps.cutelaurragirlwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;

import server.WallpaperServer;

public class TabsTest extends AppTest {

    String picture(String name) {
        return app.getApiUrl() + name;
    }

    @Test
    public void latestTabShowsTheServersPicturesNewestFirstWithTheirDownloads() throws Exception {
        get("laurradwupdate.php?laurraid=1");
        // Picture 1 got one download before launch. Newest comes first, so its cell is last, at
        // index 2, and reads "1 Downloads".
        MainActivity activity = launch();
        LatestFragment latest = activity.pagerAdapter.latestFragment;
        waitFor(() -> latest.gridView.getChildCount() == 3);

        assertEquals(picture("picture3.png"), latest.adapter.getItem(0));
        assertEquals(picture("picture1.png"), latest.adapter.getItem(2));
        assertEquals("1 Downloads", text(latest.gridView.getChildAt(2), R.id.grid_text));
        assertEquals(View.GONE, latest.messageView.getVisibility());
    }

    @Test
    public void popularTabShowsTheMostDownloadedFirst() throws Exception {
        get("laurradwupdate.php?laurraid=1");
        get("laurradwupdate.php?laurraid=1");
        get("laurradwupdate.php?laurraid=2");
        // The downloads are 2 for picture 1, 1 for picture 2 and 0 for picture 3, so the popular
        // order is 1, 2, 3 and the first caption reads "2 Downloads".
        MainActivity activity = launch();
        activity.tabRow.getChildAt(1).performClick();
        PopularFragment popular = activity.pagerAdapter.popularFragment;
        waitFor(() -> popular.gridView.getChildCount() == 3);

        assertEquals(picture("picture1.png"), popular.adapter.getItem(0));
        assertEquals(picture("picture2.png"), popular.adapter.getItem(1));
        assertEquals("2 Downloads", text(popular.gridView.getChildAt(0), R.id.grid_text));
    }

    @Test
    public void moreAppsTabListsTheAppsAndATapOpensTheAppsPage() throws Exception {
        MainActivity activity = launch();
        activity.tabRow.getChildAt(3).performClick();
        MoreAppsFragment moreApps = activity.pagerAdapter.moreAppsFragment;
        waitFor(() -> moreApps.gridView.getChildCount() == 2);

        assertEquals("Night Sky Wallpapers", text(moreApps.gridView.getChildAt(1), R.id.grid_text));
        // App images resolve against the base URL, not against the images API URL.
        assertEquals(app.getBaseUrl() + "apps/app2.png", moreApps.imageUrls.get(1));
        moreApps.gridView.performItemClick(null, 1, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=acme.apps.nightskywallpapers", page.getDataString());
    }

    @Test
    public void offlineEachTabShowsTheNetworkMessageAndRefreshLoadsAgain() throws Exception {
        setOnline(false);
        MainActivity activity = launch();
        // Tab 2, favourites, is not part of this loop.
        for (int tab : new int[] {0, 1, 3}) {
            activity.tabRow.getChildAt(tab).performClick();
            View page = activity.viewPager.getChildAt(0);
            waitFor(() -> page.findViewById(R.id.btnrefresh).getVisibility() == View.VISIBLE);
            assertEquals(app.getString(R.string.networkmsg), text(page, R.id.txtloadingmsg));
        }

        setOnline(true);
        activity.viewPager.findViewById(R.id.btnrefresh).performClick();
        GridView grid = activity.pagerAdapter.moreAppsFragment.gridView;
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, activity.viewPager.findViewById(R.id.btnrefresh).getVisibility());
    }

    HttpServer replacement;

    @After
    public void stopReplacement() {
        if (replacement != null) {
            replacement.stop(0);
        }
    }

    /** Stops the server stand-in and answers each path with the status and body, counting calls. */
    HttpServer replaceServer(int status, String body, Map<String, Integer> calls) throws Exception {
        server.stop();
        // The socket binds to loopback on the port that was just freed, so the app's unchanged
        // base URL now reaches this server.
        replacement = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        replacement.createContext("/", exchange -> {
            // Counts are kept per path only, so query strings never split them.
            calls.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // In HttpServer, -1 means no body follows; any other value is the exact body length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        replacement.start();
        return replacement;
    }

    @Test
    public void serverFailureRetriesTwiceThenShowsTheErrorAndRefreshLoadsAgain() throws Exception {
        Map<String, Integer> calls = new ConcurrentHashMap<>();
        HttpServer failing = replaceServer(500, null, calls);
        MainActivity activity = launch();
        LatestFragment latest = activity.pagerAdapter.latestFragment;
        waitFor(() -> latest.refreshButton.getVisibility() == View.VISIBLE);
        // One request plus two retries makes 3 calls.
        assertEquals(3, (int) calls.get("/laurragirllist.php"));
        assertEquals(app.getString(R.string.ServerErrorMsg), latest.messageView.getText().toString());

        // After the first round the count starts at 1, so a refresh gets one retry.
        latest.refreshButton.performClick();
        // 3 + 2 = 5 calls, after which the refresh button shows again.
        waitFor(() -> calls.get("/laurragirllist.php") == 5 && latest.refreshButton.getVisibility() == View.VISIBLE);

        activity.tabRow.getChildAt(1).performClick();
        PopularFragment popular = activity.pagerAdapter.popularFragment;
        waitFor(() -> popular.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(3, (int) calls.get("/topdwlaurra.php"));
        assertEquals(app.getString(R.string.ServerErrorMsg), popular.messageView.getText().toString());

        activity.tabRow.getChildAt(3).performClick();
        MoreAppsFragment moreApps = activity.pagerAdapter.moreAppsFragment;
        waitFor(() -> moreApps.refreshButton.getVisibility() == View.VISIBLE);
        // More apps makes a single call with no retry and shows its own error message.
        assertEquals(1, (int) calls.get("/data.json"));
        assertEquals(app.getString(R.string.moreAppsErrormsg), moreApps.messageView.getText().toString());

        // The failing server is stopped and the usual one starts again on the port; popular's
        // retry button then loads all three posts.
        failing.stop(0);
        server = WallpaperServer.start(port(), DATA);
        activity.tabRow.getChildAt(1).performClick();
        PopularFragment again = activity.pagerAdapter.popularFragment;
        again.retryButton.performClick();
        waitFor(() -> again.adapter.getCount() == 3);
        assertEquals(View.GONE, again.messageView.getVisibility());
    }

    @Test
    public void aListWithABadPostCountsAsAServerFailure() throws Exception {
        Map<String, Integer> calls = new ConcurrentHashMap<>();
        // The second post has only an id, so the list counts as a server failure: the same three
        // calls are made and no partial list is shown.
        replaceServer(200, "{\"posts\":[{\"laurraid\":\"1\",\"laurraname\":\"picture1.png\","
                + "\"laurradownloads\":\"0\",\"laurralikes\":\"0\"},{\"laurraid\":\"2\"}]}", calls);
        MainActivity activity = launch();
        activity.tabRow.getChildAt(1).performClick();
        PopularFragment popular = activity.pagerAdapter.popularFragment;
        waitFor(() -> popular.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(3, (int) calls.get("/topdwlaurra.php"));
        assertEquals(0, popular.adapter.getCount());
        assertEquals(app.getString(R.string.ServerErrorMsg), popular.messageView.getText().toString());
    }

    @Test
    public void theServerAddressesComeFromNativeLibOnlyUnderTheManifestsPackage() {
        assertEquals("acme.apps.cutelaurragirlwallpaper", app.getPackageName());
        assertTrue(app.getBaseUrl().startsWith("http://"));
        assertEquals(app.getBaseUrl() + "images/", app.getApiUrl());

        // AppLabels.label is set to another prefix and onCreate runs again, which leaves
        // serverUrls empty. The finally block restores the label so that later tests see the usual
        // value.
        String label = AppLabels.label;
        AppLabels.label = "other.";
        try {
            app.onCreate();
            assertTrue(app.serverUrls.isEmpty());
        } finally {
            AppLabels.label = label;
        }
    }
}
