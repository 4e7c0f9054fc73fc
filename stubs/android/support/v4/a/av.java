package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the renamed compat fragment pager adapter: each page is a fragment, kept in the
 * fragment manager while its page is away and attached again when it comes back.
 */
public abstract class av extends PagerAdapter {
    private final FragmentManager manager;

    public av(ab fragmentManager) {
        manager = fragmentManager.manager;
    }

    /** The fragment of the page. */
    public abstract o a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of the page. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = a(position);
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        } else {
            manager.beginTransaction().attach(fragment).commitNow();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.beginTransaction().detach((Fragment) object).commitNow();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
