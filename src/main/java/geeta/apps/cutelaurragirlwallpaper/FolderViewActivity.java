/*
 * Lists the image files in the app's folder on external storage in a grid, in reverse listing
 * order, and shows a message when there are none. Paths go into a static list that
 * SingleItemActivity reads directly. loadPictures refills that same list object rather than
 * replacing it, so the adapter built in onCreate always sees the current contents. onCreate and
 * onResume both reload the list, and pressing back starts an interstitial request and finishes.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FolderViewActivity extends AppCompatActivity {

    GridView gridView;
    TextView messageView;

    InterstitialAd interstitialAd;
    public static ArrayList<String> savedPictures = new ArrayList<>();

    SavedPicturesAdapter adapter;

    public void loadPictures()
    {
        // Cleared rather than reassigned because the adapter and SingleItemActivity hold this same
        // list object.
        savedPictures.clear();

        //Get all files from picture folder
        File appPath = new File(Environment.getExternalStorageDirectory() + "/cute_laurra_pictures/");
        // listFiles returns null when the folder is missing or unreadable; the null check below
        // turns that into an empty list.
        File[] pictures = appPath.listFiles(new ImageFileFilter(this));

        //Collect the absolute paths of the retrieved files
        if(pictures!= null)
        {
            for (int index = 0; index < pictures.length; index++)
            {
                File file = pictures[index];
                String imagePath = file.getAbsolutePath();
                savedPictures.add(imagePath);
            }
        }

        if(!savedPictures.isEmpty()) {
            // Reverses whatever order listFiles returned. The platform does not define that order,
            // so the result is not guaranteed to be sorted by date or name.
            Collections.reverse(savedPictures);
        }
    }

    private void loadAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadedListener(FolderViewActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Starts the interstitial request and finishes at once; what happens when the ad loads is
        // left to the listener set in loadAd.
        loadAd();
        FolderViewActivity.this.finish();
    }
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dwpicture_layout);

        getSupportActionBar().setTitle("My Saved");

        adView = (AdView) findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_intersitials));

        loadPictures();

        messageView = (TextView)findViewById(R.id.txtloadingmsg);
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new SavedPicturesAdapter(this,FolderViewActivity.this,savedPictures);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new FolderItemClickListener(this));

        // onResume sets the empty-state message again after each reload.
        if(savedPictures.isEmpty())
        {
            messageView.setText("You don't have any saved pictures.");
            messageView.setVisibility(View.VISIBLE);
        }
        else
        {
            messageView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        loadPictures();
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        messageView.setText("You don't have any saved pictures.");
        messageView.setVisibility(savedPictures.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
