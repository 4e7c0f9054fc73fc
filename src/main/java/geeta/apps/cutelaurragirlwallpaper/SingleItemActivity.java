/*
 * Full-screen pager over the saved pictures that FolderViewActivity collected, opened at the
 * position passed as a string extra. It shares the static savedPictures list rather than copying
 * it, and records the list's size once. It hands itself to separate listeners for previous, next,
 * delete, share and slideshow, which read its package-level fields such as viewPager,
 * currentPosition and pictureCount. A banner ad loads on creation; an interstitial is requested
 * only when loadInterstitialAd is called.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;

public class SingleItemActivity extends AppCompatActivity {

    ArrayList<String> pictures = new ArrayList<>();
    int startPosition;
    ViewPager viewPager;
    SingleItemPagerAdapter pagerAdapter;
    int currentPosition;
    /**
     * Read by PrevClickListener to wrap to the last page.
     */
    int pictureCount;
    Timer slideshowTimer;

    final void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SingleItemAdListener(SingleItemActivity.this));
    }
    InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleitem_layout);

        adView = (AdView) findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_intersitials));

        // parseInt throws NumberFormatException when the sposition extra is missing (null) or is
        // not a number.
        startPosition = Integer.parseInt(getIntent().getStringExtra("sposition"));

        getSupportActionBar().setTitle("My Saved");

        // Same object as FolderViewActivity.savedPictures, so a later loadPictures there changes
        // this list while pictureCount keeps the old size.
        pictures = FolderViewActivity.savedPictures;
        pictureCount = pictures.size();

        viewPager = (ViewPager)findViewById(R.id.myviewpager);
        pagerAdapter = new SingleItemPagerAdapter(SingleItemActivity.this,this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);

        ImageButton previousButton = (ImageButton) findViewById(R.id.imgbtnprev);
        previousButton.setOnClickListener(new PrevClickListener(SingleItemActivity.this));
        ImageButton nextButton = (ImageButton) findViewById(R.id.imgbtnnext);
        nextButton.setOnClickListener(new SingleItemNextListener(SingleItemActivity.this));
        ImageButton deleteButton = (ImageButton) findViewById(R.id.imgbtndelete);
        deleteButton.setOnClickListener(new DeleteDialog(SingleItemActivity.this));

        ImageButton shareButton = (ImageButton) findViewById(R.id.imgbtnShare);
        shareButton.setOnClickListener(new SingleItemShareListener(SingleItemActivity.this));
        final ImageButton playButton = (ImageButton) findViewById(R.id.imgbtnplay);
        playButton.setOnClickListener(new SlideshowStartListener(SingleItemActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slideshow ends with the screen.
        if (slideshowTimer != null)
            slideshowTimer.cancel();
    }
}
