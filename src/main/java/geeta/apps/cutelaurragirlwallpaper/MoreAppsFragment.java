/*
 * Fetches a JSON array that describes other apps and shows it in a grid, with a banner ad,
 * swipe-to-refresh and a refresh button. Three parallel lists hold each app's name, image URL and
 * page URL at the same index. onCreateView points the shown lists and GridMoreAppsAdapter at those
 * same list objects, then posts a runnable for the first load. loadMoreApps checks connectivity
 * and queues a request whose response listener refills the lists in place. When offline it shows a
 * message and the refresh button instead.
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

import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class MoreAppsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	public static final String TAG = AppController.class.getSimpleName();

    TextView messageView;

    GridView gridView;

	GridMoreAppsAdapter adapter;

	SwipeRefreshLayout swipeRefresh;

    /**
     * Parallel lists: index i in names, pageUrls and imageUrls describes the same app, as
     * MoreAppsResponseListener fills them.
     */
    ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> pageUrls = new ArrayList<String>();
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> shownNames = new ArrayList<String>();
	ArrayList<String> shownPageUrls = new ArrayList<String>();
	ArrayList<String> shownImageUrls = new ArrayList<String>();

    Activity activity;
    Button refreshButton;

	String requestUrl;
    String requestTag = "json_array_req";

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public MoreAppsFragment() {
	}

	@Override
	public void onRefresh() {
		loadMoreApps();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.moreapps_layout, container, false);

		AdView adBanner = (AdView) rootView.findViewById(R.id.adBanner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adBanner.loadAd(adRequest);

		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

		gridView = (GridView) rootView.findViewById(R.id.gridView);
		messageView = (TextView) rootView.findViewById(R.id.txtloadingmsg);

		refreshButton = (Button) rootView.findViewById(R.id.btnrefresh);
		refreshButton.setOnClickListener(new MoreAppsRefreshClickListener(this));

		// Fresh lists on each view creation; the shown references below alias these same objects,
		// so in-place refills reach the adapter.
		names = new ArrayList<String>();
		pageUrls = new ArrayList<String>();
		imageUrls = new ArrayList<String>();

		shownNames = names;
		shownPageUrls = pageUrls;
		shownImageUrls = imageUrls;

		adapter = new GridMoreAppsAdapter(activity, shownNames, shownImageUrls, shownPageUrls);
		gridView.setAdapter(adapter);

		swipeRefresh.setOnRefreshListener(this);

		// Posting runs the first load on the UI thread after this view is attached, not during
		// onCreateView.
		swipeRefresh.post(new MoreAppsRefreshRunnable(this));

		gridView.setOnItemClickListener(new MoreAppsItemClickListener(this));

		return rootView;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		activity = getActivity();
	}

    /**
     * Turns the spinner on; the response or error listener switches it off later, or the offline
     * branch does it at once.
     */
    final void loadMoreApps() {

        swipeRefresh.setRefreshing(true);

		messageView.setVisibility(View.GONE);
		messageView.setText(getContext().getResources().getString(R.string.loadingMoreApps));

		if (isNetworkAvailable()) {
			refreshButton.setVisibility(View.GONE);
			// The loading text shows only while no apps are held yet; a reload over earlier
			// results shows just the spinner.
			if (names.size() == 0)
				messageView.setVisibility(View.VISIBLE);
			// Requests data.json under AppController's base URL and expects a top-level JSON
			// array.
			requestUrl = AppController.getInstance().getBaseUrl() + "data.json";
            JsonArrayRequest req = new JsonArrayRequest(requestUrl, new MoreAppsResponseListener(this), new MoreAppsErrorListener(this));
			AppController.getInstance().addToRequestQueue(req, requestTag);
		} else {
			messageView.setText(getContext().getResources().getString(R.string.networkmsg));
			messageView.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
			swipeRefresh.setRefreshing(false);
		}
	}
}
