/*
 * Opens the set-timer screen for the selected app, then calls the option screen's showAd after the
 * navigation starts.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class ChooseOptionTimerListener implements View.OnClickListener {
    private Activity_Choose_Option chooseOption;

    ChooseOptionTimerListener(Activity_Choose_Option activityChooseOption) {
        chooseOption = activityChooseOption;
    }

    public final void onClick(View view) {
        chooseOption.startActivity(new Intent(chooseOption, Activity_Set_timerAlert.class));
        chooseOption.showAd();
    }
}
