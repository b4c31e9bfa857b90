package com.GarviNor;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A class that handles a press on one of the Go buttons in Dialog in
 * {@link FirstActivity}.
 */
final class UsageAccessClickListener implements View.OnClickListener {

	private FirstActivity activity;

	/**
	 * Keeps the activity ({@link #activity}) whose methods are called.
	 */
	UsageAccessClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Request code 1 is returned to FirstActivity's onActivityResult when the usage-access
		// settings screen closes.
		activity.startActivityForResult(
				new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
				1);
		activity.permissionDialog.dismiss();
	}

}
