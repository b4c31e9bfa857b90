/*
 * Receives ad events for the chart screen; every callback is empty, so a load, a failed load or a
 * close changes nothing.
 */
package com.GarviNor;

import com.google.android.gms.ads.AdListener;

final class ChartAdListener extends AdListener {
    private Activity_Chart_View chartView;

    ChartAdListener(Activity_Chart_View activityChartView) {
        chartView = activityChartView;
    }

    public final void onAdLoaded() {
    }

    public final void onAdFailedToLoad(int i) {
    }

    public final void onAdClosed() {
    }
}
