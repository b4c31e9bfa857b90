/*
 * Runs a fullscreen walkthrough of four page layouts in a ViewPager, with a row of dot indicators.
 * onCreate builds the layouts array that HowToUsePagerAdapter reads, draws the dots for page 0,
 * then attaches the adapter and a HowToUsePageListener. addDots rebuilds every dot and highlights
 * the one for the given page.
 */
package com.GarviNor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HowToUseActivity extends android.support.v7.app.AppCompatActivity {

    private ViewPager viewPager;
    private HowToUsePagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    /**
     * Package-visible because HowToUsePagerAdapter reads it for its page count and for the layout
     * of each page.
     */
    int[] layouts;
    RelativeLayout doneLayout;
    private TextView[] dots;
    private ViewPager.OnPageChangeListener pageChangeListener = new HowToUsePageListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // These flags let the content draw under the status bar while keeping the layout
            // stable when the system bars change.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_how_to_use);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        doneLayout = (RelativeLayout) findViewById(R.id.rly_done);

        // layouts of all welcome pager
        // add few more layouts if you want
        layouts = new int[]{
                R.layout.viewpager1,
                R.layout.viewpager2,
                R.layout.viewpager3,
                R.layout.viewpager4};

        // Must follow the layouts assignment, since addDots sizes its dot array from
        // layouts.length.
        addDots(0);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        pagerAdapter = new HowToUsePagerAdapter(HowToUseActivity.this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @SuppressLint("ResourceAsColor")
    final void addDots(int position) {
        // Colors are indexed by page, so both color arrays need at least as many entries as there
        // are pages.
        dots = new TextView[layouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        // All old dots are removed first, so each call redraws the full row rather than adding to
        // it.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // Each dot is an HTML bullet character drawn as large text.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot first takes the inactive color for the current page; the dot at position
            // then gets the matching active color, so page 2 highlights the third dot.
            dots[i].setTextColor(colorsInactive[position]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[position].setTextColor(colorsActive[position]);
    }

}
