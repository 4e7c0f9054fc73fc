/*
 * Fetches the latest wallpaper list from the server with Volley and shows it in an image grid,
 * with a banner ad, swipe-to-refresh and a refresh button. onCreateView makes a fresh static
 * latestItems list and points displayedItems and the adapter at that same list. It then posts a
 * runnable that starts the first load. loadLatest checks connectivity and queues a GET request:
 * LatestResponseListener fills latestItems in place, and LatestErrorListener retries or shows an
 * error. Without a network it shows a message and the refresh button at once, and a tile tap opens
 * SingleViewActivity.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class LatestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = AppController.class.getSimpleName();
    ImageGridAdapter adapter;

    Activity activity;
    GridView gridView;
    TextView messageView;
    Button refreshButton;
    /**
     * Static and shared: the response listener clears and refills this exact list object, which is
     * also the adapter's list, so notifyDataSetChanged alone is enough to redraw the grid.
     */
    public static ArrayList<String> latestItems = new ArrayList<String>();
    public static ArrayList<String> displayedItems = new ArrayList<String>();
    /**
     * Count of failed loads kept by LatestErrorListener; it starts at 0 for each new fragment
     * instance.
     */
    int failCount;
    /**
     * Tag under which this fragment's requests are added to AppController's request queue.
     */
    String requestTag = "latestlaurra_req";

    SwipeRefreshLayout swipeRefresh;

    private AdView adBanner;
    String requestUrl;

    public LatestFragment() {
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onRefresh() {
        loadLatest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        adBanner = (AdView) rootView.findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        gridView = (GridView) rootView.findViewById(R.id.gridview);
        messageView = (TextView) rootView.findViewById(R.id.txtloadingmsg);

        refreshButton = (Button) rootView.findViewById(R.id.btnrefresh);
        refreshButton.setOnClickListener(new LatestRefreshClickListener(this));

        // Replaced on each view creation, so a recreated view starts with an empty grid, and the
        // statics stop referring to the previous list.
        latestItems = new ArrayList<String>();
        displayedItems = latestItems;
        adapter = new ImageGridAdapter(activity, displayedItems);
        gridView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.post(new LatestRefreshRunnable(this));

        gridView.setOnItemClickListener(new LatestItemClickListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = getActivity();
    }

    final void loadLatest() {
        // The spinner goes on here; the response or error listener turns it off later, or the
        // offline branch below does it at once.
        swipeRefresh.setRefreshing(true);

        // The message is hidden and primed with the loading text. It becomes visible only when
        // earlier items exist, so a first, empty load shows just the spinner.
        messageView.setVisibility(View.GONE);
        messageView.setText(getContext().getResources().getString(R.string.loadingimgmsg));

        if (isNetworkAvailable()) {
            refreshButton.setVisibility(View.GONE);
            if (latestItems != null && !latestItems.isEmpty())
                messageView.setVisibility(View.VISIBLE);
            // Requests laurragirllist.php under AppController's base URL; the body comes back as a
            // plain string that LatestResponseListener parses.
            requestUrl = AppController.getInstance().getBaseUrl() + "laurragirllist.php";
            StringRequest request = new StringRequest(Request.Method.GET, requestUrl, new LatestResponseListener(this), new LatestErrorListener(this));
            AppController.getInstance().addToRequestQueue(request, requestTag);
        } else {
            messageView.setText(getContext().getResources().getString(R.string.networkmsg));
            messageView.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }
    }

}
