/*
 * Opens the chart screen from the alert notification screen when the bound view is tapped, using
 * the held activity as the intent's context.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class AlertChartListener implements View.OnClickListener {
    private Activity_alert_notification alertActivity;

    AlertChartListener(Activity_alert_notification alertNotification) {
        alertActivity = alertNotification;
    }

    public final void onClick(View view) {
        alertActivity.startActivity(new Intent(alertActivity, Activity_Chart_View.class));
    }
}
