/*
 * Grid adapter over three parallel lists, one cell per title, each showing the title text and a
 * Picasso-loaded image that carries its tag.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GridMoreAppsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces these lists; they must share one order and hold at least as many
     * entries as titles, since getView indexes all three by position.
     */
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> tags = new ArrayList<String>();
    ArrayList<String> imageUrls = new ArrayList<String>();

    public GridMoreAppsAdapter(Context c, ArrayList<String> titles, ArrayList<String> imageUrls,
                               ArrayList<String> tags) {
        context = c;
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return no data, so callers must read the lists by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused; a new one is inflated only when none is passed.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_moreapps, viewGroup, false);
        }

        TextView gridText = (TextView) view.findViewById(R.id.grid_text);
        gridText.setText(titles.get(i));

        ImageView imageView = (ImageView) view.findViewById(R.id.grid_image);
        // Storing the tag on the image view lets code holding only the view look up its entry.
        imageView.setTag(tags.get(i));
        // The placeholder shows until loading ends, and fit scales the image to the view's
        // measured size.
        Picasso.with(context).load(imageUrls.get(i)).placeholder(R.drawable.loading).fit().into(imageView);

        return view;
    }
}
