/*
 * Opens the chart screen from the usage detail screen when the bound view is tapped.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class UsageDetailChartListener implements View.OnClickListener {
    private Activity_Usage_App_Detail detail;

    UsageDetailChartListener(Activity_Usage_App_Detail usageAppDetail) {
        detail = usageAppDetail;
    }

    public final void onClick(View view) {
        detail.startActivity(new Intent(detail, Activity_Chart_View.class));
    }
}
