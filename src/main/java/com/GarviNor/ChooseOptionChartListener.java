/*
 * Opens the chart screen for the selected app, then calls the option screen's showAd, so the ad
 * request comes after the navigation starts.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class ChooseOptionChartListener implements View.OnClickListener {
    private Activity_Choose_Option chooseOption;

    ChooseOptionChartListener(Activity_Choose_Option activityChooseOption) {
        chooseOption = activityChooseOption;
    }

    public final void onClick(View view) {
        chooseOption.startActivity(new Intent(chooseOption, Activity_Chart_View.class));
        chooseOption.showAd();
    }
}
