/*
 * Supplies the walkthrough pages to the ViewPager from the activity's layouts array. Each page
 * view is inflated on demand, added to the container and used as its own key object.
 */
package com.GarviNor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HowToUsePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private HowToUseActivity activity;

    public HowToUsePagerAdapter(HowToUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // position always falls inside layouts, because getCount returns its length.
        View view = inflater.inflate(activity.layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        return activity.layouts.length;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Removes the same view that instantiateItem added, since that view was returned as the
        // page's key.
        container.removeView(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity comparison
        // matches a page to its view.
        return view == object;
    }
}
