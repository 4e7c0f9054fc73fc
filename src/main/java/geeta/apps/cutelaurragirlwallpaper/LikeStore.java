/*
 * Stores liked ids as a JSON string array under one key in the same private preferences file that
 * FavouriteStore uses, reading and writing the whole array through Gson. addLike and removeLike
 * each load the list, change it and commit it back.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LikeStore {

	/**
	 * Returns null when nothing has been stored yet.
	 */
	public ArrayList<String> getLikes(Context context) {
		SharedPreferences settings;
		ArrayList<String> likes = null;

		settings = context.getSharedPreferences("Laurra_App",
				Context.MODE_PRIVATE);

		if (settings.contains("Laurra_Likes")) {
			String jsonLikes = settings.getString("Laurra_Likes",
					null);
			Gson gson = new Gson();
			String[] likeItems = gson.fromJson(jsonLikes,
					String[].class);

			List<String> likesList = Arrays.asList(likeItems);
			likes = new ArrayList<String>(likesList);
		}

		return likes;
	}

	public void addLike(Context context,
			String likeId) {
		ArrayList<String> likes = getLikes(context);
		if (likes == null) {
			likes = new ArrayList<String>();
		}
		// There is no duplicate check, and removeLike drops only one copy per call.
		likes.add(likeId);
		saveLikes(context, likes);
	}

	public void saveLikes(Context context,
			ArrayList<String> likeList) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		settings = context.getSharedPreferences("Laurra_App",
				Context.MODE_PRIVATE);
		editor = settings.edit();

		Gson gson = new Gson();
		String jsonLikes = gson.toJson(likeList);

		editor.putString("Laurra_Likes", jsonLikes);

		// commit writes synchronously and blocks the calling thread until the value is stored.
		editor.commit();
	}

	public void removeLike(Context context,
			String id) {
		ArrayList<String> likes = getLikes(context);
		if (likes != null) {
			likes.remove(id);
			saveLikes(context, likes);
		}
	}

}
