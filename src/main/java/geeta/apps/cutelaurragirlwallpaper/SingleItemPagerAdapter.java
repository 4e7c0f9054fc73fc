/*
 * Pager adapter for pictures held as file paths in the activity's list; each page is a vertical
 * LinearLayout with one ImageView decoded from disk.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class SingleItemPagerAdapter extends PagerAdapter {

    private Context context;
    final SingleItemActivity activity;
    /**
     * Copied once from pictureCount at construction, so later changes to the activity's count
     * reach the pager only through a new adapter.
     */
    int itemCount;

    public SingleItemPagerAdapter(SingleItemActivity activity, Context context) {
        this.activity = activity;
        itemCount = activity.pictureCount;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(activity);
        // decodeFile returns null for a missing or undecodable file, leaving the ImageView empty;
        // the file is decoded at its full stored size.
        imageView.setImageBitmap(BitmapFactory.decodeFile(activity.pictures.get(position)));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(imageView);

        container.addView(linearLayout);
        // The layout itself is the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return itemCount;
    }
}
