/*
 * Stops MyService on tap; its onDestroy cancels the check timer and resets the stored limit to 0,
 * which the label then reports.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class AlertStopListener implements View.OnClickListener {
    private Activity_alert_notification alertActivity;

    AlertStopListener(Activity_alert_notification alertNotification) {
        alertActivity = alertNotification;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(alertActivity.getApplicationContext(), MyService.class);

        alertActivity.stopService(intent);
        alertActivity.alertTimeText.setText("Use Limit = 0");
    }
}
