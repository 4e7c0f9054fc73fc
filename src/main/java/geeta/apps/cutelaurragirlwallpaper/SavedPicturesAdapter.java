/*
 * Adapter for a grid of local picture files. Each cell is a grid_item layout with its caption
 * hidden, and Picasso loads the file at that position into the image, fitted to the view and with
 * a loading placeholder. The path list is the caller's own object, so the count and items always
 * follow its current contents; the caller must call notifyDataSetChanged after changing it.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of FolderViewActivity's saved picture files. It holds the activity's own list of paths,
 * so the activity refills that list and notifies.
 */
public class SavedPicturesAdapter extends BaseAdapter {

    private Context context;
    final FolderViewActivity activity;
    /**
     * The same list object that the constructor was given; this class never copies or changes it.
     */
    ArrayList<String> paths;

    public SavedPicturesAdapter(Context context, FolderViewActivity activity, ArrayList<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different file once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The caption is hidden only when a view is first inflated; a recycled view was inflated
        // here and so already has it hidden.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
            v.findViewById(R.id.grid_text).setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) v.findViewById(R.id.grid_image);
        // The path becomes a file: URI string for Picasso; fit() sizes the image to the ImageView.
        Picasso.with(context).load(Uri.fromFile(new File(paths.get(position))).toString())
                .placeholder(R.drawable.loading).fit().into(imageView);
        return v;
    }
}
