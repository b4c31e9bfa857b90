/*
 * Opens the chart screen from the set-timer screen on tap, using that screen as the intent's
 * context.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class SetTimerChartListener implements View.OnClickListener {
    private Activity_Set_timerAlert alert;

    SetTimerChartListener(Activity_Set_timerAlert activitySetTimerAlert) {
        alert = activitySetTimerAlert;
    }

    public final void onClick(View view) {
        alert.startActivity(new Intent(alert, Activity_Chart_View.class));
    }
}
