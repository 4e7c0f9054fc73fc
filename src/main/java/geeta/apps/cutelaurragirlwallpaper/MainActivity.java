/*
 * Builds the main screen. Each page of MainPagerAdapter gets one TextView title in a horizontal
 * row, and each title carries a TabClickListener that moves the ViewPager. A TabPageChangeListener
 * then calls showSelectedTab, so the highlight follows both taps and swipes. Back opens a yes/no
 * dialog: yes goes to ExitDialogClickListener, and no only closes the dialog.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The launcher: MainPagerAdapter's four tabs in a pager, under a row of their titles. A tap on a
 * title or a swipe selects a tab; back asks before leaving.
 */
public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    MainPagerAdapter pagerAdapter;
    LinearLayout tabRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabRow = (LinearLayout) findViewById(R.id.tabs);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);

        // Titles are added in page order, so the child index in tabRow always equals the page
        // position; showSelectedTab and the tests rely on that.
        for (int position = 0; position < pagerAdapter.getCount(); position++) {
            TextView title = new TextView(this);
            title.setText(pagerAdapter.getPageTitle(position));
            title.setGravity(Gravity.CENTER);
            title.setPadding(4, 24, 4, 24);
            title.setTextColor(Color.WHITE);
            title.setTextSize(12);
            title.setOnClickListener(new TabClickListener(this, position));
            // Width 0 with weight 1 gives every title an equal share of the row.
            tabRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Page 0 is already shown before the listener is added, so its title is marked here by
        // hand.
        showSelectedTab(0);
    }

    /**
     * Marks the title of the selected tab.
     */
    final void showSelectedTab(int position) {
        // Repaints every title, so the old highlight is always cleared: the child at position gets
        // tab_selected and all others get tab_normal. A position outside the row leaves every
        // title normal.
        for (int index = 0; index < tabRow.getChildCount(); index++) {
            tabRow.getChildAt(index).setBackgroundColor(getResources().getColor(
                    index == position ? R.color.tab_selected : R.color.tab_normal, null));
        }
    }

    @Override
    public void onBackPressed() {
        // A null listener on No only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_msg)
                .setPositiveButton(R.string.yes, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
