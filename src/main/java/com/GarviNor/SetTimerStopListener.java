/*
 * Stops MyService from the set-timer screen; its onDestroy also writes 0 to "use_limit", and the
 * label is set to match.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class SetTimerStopListener implements View.OnClickListener {
    private Activity_Set_timerAlert alert;

    SetTimerStopListener(Activity_Set_timerAlert activitySetTimerAlert) {
        alert = activitySetTimerAlert;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(alert.getApplicationContext(), MyService.class);

        alert.stopService(intent);
        alert.alertTimeText.setText("Use Limit = 0");
    }
}
