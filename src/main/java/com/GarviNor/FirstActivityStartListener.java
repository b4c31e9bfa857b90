/*
 * Gates the app selection screen on usage access: with access it opens the screen and calls
 * showAd, and otherwise it has the activity show its permission dialog instead.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class FirstActivityStartListener implements View.OnClickListener {
    private FirstActivity activity;

    FirstActivityStartListener(FirstActivity firstActivity) {
        activity = firstActivity;
    }

    public final void onClick(View view) {
        if (activity.hasUsageAccess()) {
            activity.startActivity(new Intent(activity, Activity_Select_App.class));
            activity.showAd();
        } else {
            activity.showPermissionDialog();
        }
    }
}
