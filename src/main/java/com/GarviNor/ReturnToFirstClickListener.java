package com.GarviNor;

import android.content.Intent;
import android.view.View;

/**
 * A class that handles a press on Done button in how-to-use pager.
 */
final class ReturnToFirstClickListener implements View.OnClickListener {

	private HowToUsePageListener parent;

	ReturnToFirstClickListener(HowToUsePageListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(parent.activity.getApplicationContext(),
				FirstActivity.class);
		parent.activity.startActivity(intent);
		// Finishing removes the tutorial from the back stack, so Back from FirstActivity does not
		// reopen it.
		parent.activity.finish();
	}

}
