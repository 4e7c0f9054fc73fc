/*
 * Pager adapter for online pictures: each page inflates pager_item and loads the URL part of an
 * "id]url" entry into its image with Picasso; the page count is fixed from listSize at
 * construction.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

class SingleViewPagerAdapter extends PagerAdapter {

    /**
     * Screen width in pixels, read once in the constructor.
     */
    int screenWidth;
    private Context context;
    int pageCount;
    /**
     * This field and imageUrl hold only the most recently built page and are overwritten for each
     * page.
     */
    ImageView imageView;
    String imageUrl;
    final SingleViewActivity activity;
    LayoutInflater inflater;

    public SingleViewPagerAdapter(SingleViewActivity activity, Context context) {
        this.activity = activity;
        pageCount = activity.listSize;
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Getting device information
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.pager_item, container,
                false);

        imageView = (ImageView) viewLayout
                .findViewById(R.id.grid_image);

        if (activity.pictures.get(position) != null) {
            // The pager also builds neighbouring pages, so this can leave currentPictureId naming
            // an adjacent picture; the listeners reset it from the current item before use.
            activity.currentPictureId = activity.pictures.get(position);
            imageUrl = activity.currentPictureId.split("]")[1];
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.sloading)
                    .into(imageView);
        }

        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires pager_item's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
