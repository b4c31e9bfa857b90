/*
 * Opens the usage detail screen for the selected app, then calls the option screen's showAd after
 * the navigation starts.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class ChooseOptionDetailListener implements View.OnClickListener {
    private Activity_Choose_Option chooseOption;

    ChooseOptionDetailListener(Activity_Choose_Option activityChooseOption) {
        chooseOption = activityChooseOption;
    }

    public final void onClick(View view) {
        chooseOption.startActivity(new Intent(chooseOption, Activity_Usage_App_Detail.class));
        chooseOption.showAd();
    }
}
