package com.GarviNor;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A class that handles page changes in the how-to-use pager in
 * {@link HowToUseActivity}.
 */
final class HowToUsePageListener implements ViewPager.OnPageChangeListener {

	final HowToUseActivity activity;

	HowToUsePageListener(HowToUseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called with the index of the newly selected page; the dots are redrawn on every change.
	 */
	@Override
	public final void onPageSelected(int position) {
		activity.addDots(position);
		// The last page shows the Done button
		if (position == 3) {
			activity.doneLayout.setVisibility(View.VISIBLE);
			// A new listener is set each time page 3 is selected, replacing the previous one.
			activity.doneLayout.setOnClickListener(new ReturnToFirstClickListener(this));
		} 
		else
			activity.doneLayout.setVisibility(View.GONE);
	}

}
