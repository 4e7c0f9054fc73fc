/*
 * Supplies the main screen's four tabs: titles come from a fixed array, and a new fragment is
 * built for each position on demand.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

	private String[] titles = new String[] { "CUTE LAURRA GIRL", "POPULAR",
			"MY FAVOURITES", "MORE APPS" };
	private Context context;
	/**
	 * Must equal the length of titles, because getPageTitle indexes that array directly.
	 */
	final int pageCount = 4;

	public MainPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}
	
	LatestFragment latestFragment;
	PopularFragment popularFragment;
	FavouritesFragment favouritesFragment;
	MoreAppsFragment moreAppsFragment;

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 return null; getCount keeps the pager inside that range.
		Fragment fragment = null;
		switch (position) {
		case 0:
			// Each call overwrites the stored reference, so every field holds the latest fragment
			// created for its tab.
			latestFragment = new LatestFragment();
			fragment = latestFragment;
			break;
		case 1:
			popularFragment = new PopularFragment();
			fragment = popularFragment;
			break;
		case 2:
			favouritesFragment = new FavouritesFragment();
			fragment = favouritesFragment;
			break;
		case 3:
			moreAppsFragment = new MoreAppsFragment();
			fragment = moreAppsFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
