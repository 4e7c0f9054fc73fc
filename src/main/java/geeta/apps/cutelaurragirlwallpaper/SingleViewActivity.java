/*
 * Pager screen for one online picture list, opened at the sposition index. The fromActivity extra
 * selects the popular, latest or favourites static list. onCreate validates the extras and sets
 * the favourite and like button states from FavouriteStore and LikeStore, using a key built from
 * the current entry. It then wires buttons and a page-change listener that receive this activity
 * and use its fields. It also asks for external-storage write permission and requests an
 * interstitial on every second creation through a static counter. Static helpers resolve the
 * folder that pictures are saved in.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class SingleViewActivity extends AppCompatActivity {

	public static final String TAG = AppController.class.getSimpleName();
	
	ArrayList<String> pictures = new ArrayList<String>();
	ArrayList<String> favourites = new ArrayList<String>();
	ArrayList<String> likes = new ArrayList<String>();
	int startPosition;
	ImageButton favButton;
	String pictureFileName;
	String likeStatus;
	ImageButton likeButton;
	ImageButton downloadButton;
	/**
	 * Set to the chosen list's size only when the pager is built; otherwise it stays 0.
	 */
	int listSize = 0;
	String categoryName;
	String sourceActivity;
	FavouriteStore favouriteStore;
	LikeStore likeStore;
    TextView networkMessage;
	ViewPager viewPager;
	SingleViewPagerAdapter pagerAdapter;
	ProgressDialog progressDialog;
	ImageButton prevButton;
	ImageButton nextButton;
	ImageButton shareButton;
	int currentPage;
	int downloadAction;
	int pageChangeCount;
	String currentPictureId;
	String requestUrl;
	/**
	 * The id]imageUrl part of the current entry, which is the form looked up in FavouriteStore and
	 * LikeStore here.
	 */
	String currentPictureKey;
	String updateRequestTag = "laurra_dwupdate_req";

	InterstitialAd interstitialAd;
	/**
	 * Returns null when the folder can neither be found nor created, so callers must check before
	 * writing.
	 */
	public static File getPictureFile(String imageName)
	{
		File directory = getAppDirectory();
		if(directory!=null)
			return new File(directory,imageName);
		else
			return null;
	}	
	
	public static File getAppDirectory()
	{
		File directory = new File(Environment.getExternalStorageDirectory() + "/cute_laurra_pictures");
		// mkdirs runs only when nothing exists at the path; otherwise the path is returned as it
		// is.
		if(!directory.exists() && !directory.isDirectory())
		{
			if(directory.mkdirs())
			{
				Log.i("CreateDir","App dir created");
			}
			else
			{
				Log.w("CreateDir", "Unable to create app dir!");
				// null signals the failure to getPictureFile and other callers.
				directory = null;
			}
		}
		else
		{
			Log.i("CreateDir","App dir already exists");
		}
		
		return directory;
	}
	
	/**
	 * Called from onCreate on every second creation and from onRestart.
	 */
	final void loadAd()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new SingleViewAdListener(SingleViewActivity.this));
	}
	
	/**
	 * Reloads favourites from storage on each call and compares whole strings, so the id must
	 * match a stored entry exactly; onCreate passes the id]imageUrl key.
	 */
	public boolean isFavourite(String id) {
		favourites = favouriteStore.getFavourites(this);
		if (favourites != null) {
			for (String item : favourites) {
				if (item.equals(id)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Same lookup as isFavourite but against LikeStore; it also refreshes the likes field as a
	 * side effect.
	 */
	public boolean isLiked(String id) {
		likes = likeStore.getLikes(this);
		if (likes != null) {
			for (String item : likes) {
				if (item.equals(id)) {
					return true;
				}
			}
		}
		return false;
	}

	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleview_layout);

		// Asks for external-storage write access if it is not granted; the answer arrives in
		// onRequestPermissionsResult with request code 0.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		}

		adView = (AdView) findViewById(R.id.adBanner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_intersitials));

		// Show the interstitial on every second opening
		AppController.activityCount = AppController.activityCount + 1;
		// The counter is static, so it carries across instances. Trace: 0 becomes 1 with no ad;
		// the next creation makes it 2, resets it to 0 and requests the ad.
		if(AppController.activityCount==2)
		{
			AppController.activityCount =0;
			loadAd();
		}
		downloadAction = 0;
		favouriteStore = new FavouriteStore();
		likeStore = new LikeStore();
		networkMessage = (TextView)findViewById(R.id.txtnetworkmsg);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		favButton = (ImageButton) findViewById(R.id.imgbtnfav);
		likeButton = (ImageButton) findViewById(R.id.imgbtnlikes);
		downloadButton = (ImageButton) findViewById(R.id.imgbtndpwnload);
		prevButton = (ImageButton) findViewById(R.id.imgbtnprev);
		nextButton = (ImageButton) findViewById(R.id.imgbtnnext);
		shareButton = (ImageButton) findViewById(R.id.imgbtnShare);
		Intent intent = getIntent();

			// sposition, catname and fromActivity must all be present; otherwise the network
			// message shows and no pager is set up.
			if(intent.hasExtra("sposition")) {
				// Parsed before the null and empty checks below, so a non-numeric value throws
				// NumberFormatException here.
				startPosition = Integer.parseInt(intent.getStringExtra("sposition"));
                if(intent.hasExtra("catname")) {
                    categoryName = intent.getStringExtra("catname");
                    if(intent.hasExtra("fromActivity")) {
                        sourceActivity = intent.getStringExtra("fromActivity");

                        if (intent.getStringExtra("sposition") == null) {
                            networkMessage.setVisibility(View.VISIBLE);
                        } else if (!(intent.getStringExtra("sposition")).equals("")
                            && !(intent.getStringExtra("sposition").isEmpty())) {
                            // The list object is shared, not copied, so the index refers to the
                            // list the calling screen showed.
                            if (sourceActivity.equals("popularlist")) {
                                pictures = PopularFragment.popularPictures;
                            } else if (sourceActivity.equals("laurragirllist")) {
                                pictures = LatestFragment.latestItems;
                            }else if (sourceActivity.equals("favouritelist")) {
                                pictures = FavouritesFragment.favouriteList;
                            } else {
                                // An unknown source returns with no adapter or listeners attached.
                                networkMessage.setVisibility(View.VISIBLE);
                                return;
                            }
                            // An empty list or a negative position shows the network message
                            // instead of the pager.
                            if (!pictures.isEmpty() && pictures != null && viewPager != null && startPosition >= 0) {

                                if (pictures.size() != 0) {
                                    networkMessage.setVisibility(View.GONE);
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.slide_msg), Toast.LENGTH_SHORT).show();

                                    listSize = pictures.size();
                                    pagerAdapter = new SingleViewPagerAdapter(SingleViewActivity.this, SingleViewActivity.this);
                                    viewPager.setAdapter(pagerAdapter);
                                    viewPager.setCurrentItem(startPosition);
                                    // Read back from the pager rather than taken from
                                    // startPosition, so it matches the page actually shown.
                                    currentPage = viewPager.getCurrentItem();
                                    currentPictureId = pictures.get(currentPage);
                                    // Key made of the first two ']'-separated parts of the entry
                                    currentPictureKey = currentPictureId.split("]")[0] + "]" + currentPictureId.split("]")[1];

                                    // For an entry 7]U/a.jpg]10]3 the key is 7]U/a.jpg. Dropping
                                    // the download and like counts keeps the key stable when those
                                    // counts change. An entry without ']' makes the split above
                                    // throw ArrayIndexOutOfBoundsException.
                                    if (isFavourite(currentPictureKey)) {
                                        favButton.setImageResource(R.drawable.ic_heart_red);
                                        // The tag mirrors the icon, so the current state can be
                                        // read from the view itself.
                                        favButton.setTag("red");
                                    } else {
                                        favButton.setImageResource(R.drawable.ic_heart_grey);
                                        favButton.setTag("grey");
                                    }
									if (isLiked(currentPictureKey)) {
										likeButton.setImageResource(R.drawable.ic_like);
										likeButton.setTag("like");
									} else {
										likeButton.setImageResource(R.drawable.ic_unlike);
										likeButton.setTag("dislike");
									}
									// Listeners are attached only on this path, so after any
									// failed check these buttons do nothing.
									likeButton.setOnClickListener(new SingleViewLikeListener(SingleViewActivity.this));
                                    prevButton.setOnClickListener(new SingleViewPreviousListener(SingleViewActivity.this));
                                    nextButton.setOnClickListener(new SingleViewNextListener(SingleViewActivity.this));
                                    downloadButton.setOnClickListener(new SingleViewSaveListener(SingleViewActivity.this));
                                    shareButton.setOnClickListener(new SingleViewShareListener(SingleViewActivity.this));
                                    favButton.setOnClickListener(new SingleViewFavoriteListener(SingleViewActivity.this));

                                    // Added after the initial setCurrentItem, so the first page
                                    // shown is not reported as a change.
                                    viewPager.addOnPageChangeListener(new SingleViewPageChangeListener(SingleViewActivity.this));

                                } else {
                                    networkMessage.setVisibility(View.VISIBLE);
                                }
                            } else {
                                networkMessage.setVisibility(View.VISIBLE);
                            }
                        } else{
                            networkMessage.setVisibility(View.VISIBLE);
                        }
                    }else{
                        networkMessage.setVisibility(View.VISIBLE);
                    }
                }else{
                    networkMessage.setVisibility(View.VISIBLE);
                }
			}else{
				networkMessage.setVisibility(View.VISIBLE);
			}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 0: {
				// An empty grantResults array means the request was interrupted; it is treated as
				// a refusal and shows the toast. A grant needs no action here.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				} else {
					Toast.makeText(getApplicationContext(), "Give permission to app to download wallpaper.", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Requests an interstitial each time the activity returns from being stopped, independent
		// of the every-second-creation counter in onCreate.
		loadAd();
	}
}
