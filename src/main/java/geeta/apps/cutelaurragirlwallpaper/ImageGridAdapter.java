/*
 * Grid adapter that turns ']'-separated item strings into image tiles loaded with Picasso, each
 * with an optional download-count caption. Field 1 of a string is the image URL and field 2, when
 * present, is the count, so "7]u]42]5" loads image "u" with the caption "42 Downloads". The
 * constructor keeps the caller's list itself. Code that refills that same list in place only needs
 * notifyDataSetChanged to redraw, while setItems copies entries into whatever list is held.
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

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> items = new ArrayList<String>();
    int separatorIndex;

    public ImageGridAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;

    }

    /**
     * Returns the second ']'-separated field; a string with no ']' makes the [1] index throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getImageUrl(int position) {
        return items.get(position).split("]")[1];
    }

    /**
     * A null argument leaves the items untouched but still notifies the grid to redraw.
     */
    public void setItems(ArrayList<String> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getImageUrl(position);
    }

    @Override
    public long getItemId(int position) {
        // Every tile reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Reuses a recycled tile when the grid supplies one and inflates grid_item only when it
        // does not.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.grid_item, parent, false);
        }
        // Here we get the TextView and ImageView from the grid_item layout
        TextView textView = (TextView) v.findViewById(R.id.grid_text);
        ImageView imageView = (ImageView) v.findViewById(R.id.grid_image);

        Picasso.with(context).load(getImageUrl(position)).placeholder(R.drawable.loading).into(imageView);

        // Finds the second ']' by searching from just past the first: for "7]u]42" the first is at
        // 1 and the search from 2 returns 3, so the caption shows; for "7]u" it returns -1 and the
        // caption is hidden.
        separatorIndex = this.items.get(position).indexOf(']', this.items.get(position).indexOf(']') + 1);
        if (separatorIndex > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.items.get(position).split("]")[2] + " Downloads");
        } else {
            textView.setVisibility(View.GONE);
        }
        return v;
    }
}
