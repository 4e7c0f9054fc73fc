/*
 * Popular tab: fetches a list over Volley and shows it in a grid with pull-to-refresh, a status
 * message and a retry button. loadPopular is the single entry point, reached from the swipe
 * gesture, the retry button, the error listener's retries and a posted runnable. Results land in
 * static lists that PopularResponseListener fills and SingleViewActivity reads by position. The
 * helper listeners change this fragment's views and retryCount directly.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PopularFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {


    public static final String TAG = AppController.class.getSimpleName();
    public static ArrayList<String> popularPictures = new ArrayList<>();
    public static ArrayList<String> popularList = new ArrayList<>();
    GridView gridView;

    String requestTag = "popular_laurra_req";
    TextView messageView;
    SwipeRefreshLayout refreshLayout;
    ImageGridAdapter adapter;
    String url;
    Activity activity;
    Button retryButton;
    int retryCount;
    /**
     * True only when an active network exists and reports itself connected; otherwise no request
     * is sent.
     */
    private  boolean   isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the spinner and loading text, then either queues a GET for topdwlaurra.php on the
     * decoded base URL or, when offline, shows the network message and retry button and stops the
     * spinner.
     */
    final void loadPopular()
    {
        refreshLayout.setRefreshing(true);
        messageView.setVisibility(View.GONE);
        messageView.setText(getContext().getResources().getString(R.string.loadingimgmsg));
        if(isNetworkAvailable())
        {
            retryButton.setVisibility(View.GONE);
            // The loading text appears only when pictures are already listed; on an empty list the
            // message stays hidden until a result or error arrives.
            if(popularPictures != null && !popularPictures.isEmpty())
            {
                messageView.setVisibility(View.VISIBLE);
            }
            // getBaseUrl throws if AppController has emptied its address list, so this line fails
            // before any request is queued.
            url=AppController.getInstance().getBaseUrl()+"topdwlaurra.php";
            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    new PopularResponseListener(this),
                    new PopularErrorListener(this));

            AppController.getInstance().addToRequestQueue(stringRequest,requestTag);
        }else{
            messageView.setText(getContext().getResources().getString(R.string.networkmsg));
            messageView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
    }
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        adView = (AdView) view.findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        gridView = (GridView) view.findViewById(R.id.gridview);
        messageView = (TextView) view.findViewById(R.id.txtloadingmsg);
        retryButton = (Button) view.findViewById(R.id.btnrefresh);
        retryButton.setOnClickListener(new RefreshClickListener(this));
        // A fresh list for each view. popularList is pointed at the same object, so the adapter
        // and the response listener's clear-and-fill act on what the grid shows.
        popularPictures = new ArrayList<>();
        popularList = popularPictures;
        // Uses the activity saved in onCreate, which runs before onCreateView.
        adapter = new ImageGridAdapter(activity,popularList);
        gridView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // Posted to the view's message queue, so the first load runs after onCreateView has
        // returned the view.
        refreshLayout.post(new RefreshRunnable(this));

        gridView.setOnItemClickListener(new PopularItemClickListener(this));
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

    }

    @Override
    public void onRefresh() {
        loadPopular();
    }
}
