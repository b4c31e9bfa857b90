package com.GarviNor;

import android.content.Intent;
import android.view.View;

/**
 * A class that handles a press on the Start button in {@link FirstActivity}.
 */
final class StartHowToUseClickListener implements View.OnClickListener {

	private FirstActivity activity;

	/**
	 * Keeps the activity ({@link #activity}) whose methods are called.
	 */
	StartHowToUseClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Without usage access the tutorial is not opened; the permission dialog is shown instead,
		// so access is granted first.
		if (activity.hasUsageAccess())
			startHowToUseActivity();
		else
			activity.showPermissionDialog();
	}

	/**
	 * Start a {@link HowToUseActivity}.
	 */
	private void startHowToUseActivity() {
		activity.startActivity(new Intent(activity, HowToUseActivity.class));
		activity.showAd();		
	}

}
