/*
 * Stores favourite ids as one JSON string array under a single key in private SharedPreferences,
 * using Gson in both directions. Each add or remove reads the whole list, changes it in memory and
 * writes all of it back with a synchronous commit, so no state is kept between calls.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavouriteStore {

	/**
	 * Returns null, not an empty list, when the key was never written, so callers must check for
	 * null.
	 */
	public ArrayList<String> getFavourites(Context context) {
		SharedPreferences settings;
		ArrayList<String> favorites = null;

		settings = context.getSharedPreferences("Laurra_App",
				Context.MODE_PRIVATE);

		if (settings.contains("Laurra_Favorite")) {
			String jsonFavorites = settings.getString("Laurra_Favorite",
					null);
			Gson gson = new Gson();
			String[] favoriteItems = gson.fromJson(jsonFavorites,
					String[].class);

			List<String> favoritesList = Arrays.asList(favoriteItems);
			favorites = new ArrayList<String>(favoritesList);
		}

		return favorites;
	}

	public void addFavourite(Context context,
			String favouriteId) {
		ArrayList<String> favorites = getFavourites(context);
		if (favorites == null) {
			favorites = new ArrayList<String>();
		}
		// Duplicates are not filtered, so adding an id twice stores it twice.
		favorites.add(favouriteId);
		saveFavourites(context, favorites);
	}

	public void saveFavourites(Context context,
			ArrayList<String> favouriteList) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		settings = context.getSharedPreferences("Laurra_App",
				Context.MODE_PRIVATE);
		editor = settings.edit();

		Gson gson = new Gson();
		String jsonFavorites = gson.toJson(favouriteList);

		editor.putString("Laurra_Favorite", jsonFavorites);

		editor.commit();
	}

	public void removeFavourite(Context context,
			String id) {
		ArrayList<String> favorites = getFavourites(context);
		if (favorites != null) {
			// ArrayList.remove drops only the first match, so one call removes one copy of a
			// duplicated id.
			favorites.remove(id);
			saveFavourites(context, favorites);
		}
	}

}
