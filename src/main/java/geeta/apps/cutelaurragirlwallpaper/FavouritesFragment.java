/*
 * Shows the user's saved favourites in an image grid, with a banner ad, swipe-to-refresh and a
 * refresh button. onCreateView wires the views and reads FavouriteStore into the static
 * favouriteList. It builds the adapter over that list and then posts a runnable that does the
 * first load once the view is laid out. loadFavourites rereads the store and picks one of three
 * outcomes: a no-favourites message, a refreshed grid when a network is connected, or a network
 * message with the refresh button. The button, the swipe gesture and the posted runnable all end
 * in loadFavourites, and a tile tap opens SingleViewActivity.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    TextView messageView;

    ImageGridAdapter adapter;

    GridView gridView;

    SwipeRefreshLayout swipeRefresh;

    FavouriteStore favouriteStore;

    /**
     * Static, so one list is shared by every instance of this fragment; it is reassigned in
     * onCreateView and on each load.
     */
    public static ArrayList<String> favouriteList;

    /**
     * Set in onCreate, which runs before onCreateView, so it is already available when the store
     * and adapter receive it there.
     */
    Activity activity;

    Button refreshButton;

    private int loadAttempts = 0;

    public FavouritesFragment() {
    }

    /**
     * True only when an active network exists and reports itself connected; a null NetworkInfo, as
     * when no network is up, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onRefresh() {
        loadFavourites();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        AdView adBanner = (AdView) rootView.findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);

        favouriteStore = new FavouriteStore();

        messageView = (TextView) rootView.findViewById(R.id.txtloadingmsg);


        swipeRefresh = (SwipeRefreshLayout) rootView
                .findViewById(R.id.swipe_refresh_layout);

        gridView = (GridView) rootView.findViewById(R.id.gridview);

        refreshButton = (Button) rootView.findViewById(R.id.btnrefresh);
        refreshButton.setOnClickListener(new FavouritesRefreshClickListener(this));


        favouriteList = favouriteStore.getFavourites(activity);

        adapter = new ImageGridAdapter(activity, favouriteList);

        gridView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);

        // Posting runs the first load on the UI thread after this view is attached, not during
        // onCreateView itself.
        swipeRefresh.post(new FavouritesRefreshRunnable(this));

        gridView.setOnItemClickListener(new FavouritesItemClickListener(this));


        return rootView;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = getActivity();
    }

    /**
     * Turns the spinner on, rereads the store, and switches the spinner off again at the end of
     * every branch.
     */
    final void loadFavourites() {

        swipeRefresh.setRefreshing(true);

        favouriteList = favouriteStore.getFavourites(activity);
        // A null result shows the same message as an empty one, but the grid's current items are
        // left as they were.
        if (favouriteList == null) {
            messageView.setText(getContext().getResources().getString(R.string.no_fav));
            messageView.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        } else {

            // An empty list shows the message and empties the grid through setItems.
            if (favouriteList.size() == 0) {
                messageView.setText(getContext().getResources().getString(R.string.no_fav));
                messageView.setVisibility(View.VISIBLE);
                adapter.setItems(favouriteList);
            } else if (favouriteList != null) {
                // With favourites present the grid updates only when online; offline, the old
                // tiles stay and the network message and refresh button appear.
                if (isNetworkAvailable()) {
                    refreshButton.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);

                    adapter.setItems(favouriteList);
                    messageView.setVisibility(View.GONE);

                } else {

                    messageView.setText(getContext().getResources().getString(R.string.networkmsg));
                    messageView.setVisibility(View.VISIBLE);
                    refreshButton.setVisibility(View.VISIBLE);

                }
            }

            swipeRefresh.setRefreshing(false);
        }


    }

}
