/*
 * Opens the app selection screen on each tap and shows an ad on every second tap, counted in the
 * shared AppConfig.clickCount.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

import com.unity3d.ads.UnityAds;

final class ChartViewClickListener implements View.OnClickListener {
    private Activity_Chart_View chartView;

    ChartViewClickListener(Activity_Chart_View activityChartView) {
        chartView = activityChartView;
    }

    public final void onClick(View view) {
        chartView.startActivity(new Intent(chartView, Activity_Select_App.class));
        // Starting from 1, the first tap makes 2 and shows an ad, then the count resets to 0, so
        // later taps go 1, then 2 with another ad.
        AppConfig.clickCount = 1 + AppConfig.clickCount;

        if (AppConfig.clickCount == 2) {
            // An already loaded interstitial wins and Unity is the fallback; if neither is ready,
            // no ad shows but the counter still resets.
            if (chartView.interstitialAd != null && chartView.interstitialAd.isLoaded()) {
                chartView.interstitialAd.show();
            } else if (UnityAds.isReady()) {
                UnityAds.show(chartView);
            }

            AppConfig.clickCount = 0;
        }
    }
}
