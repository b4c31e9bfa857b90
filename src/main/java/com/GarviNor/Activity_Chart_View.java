/*
 * Shows the selected app's usage over six days as a line chart. onCreate refills the shared
 * UsageUtils.entries list with one collectUsage call per day offset. It then turns each entry's
 * duration text into minutes in the static values list and plots those minutes against the entry
 * dates, with limit lines on the left axis. The screen's button shows an interstitial when one is
 * ready and otherwise closes the screen; closing the AdMob ad also closes the screen.
 */
package com.GarviNor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class Activity_Chart_View extends android.support.v7.app.AppCompatActivity {
    /**
     * Static, so it holds the chart of the most recently created instance.
     */
    private static LineChart chart;
    public InterstitialAd interstitialAd;
    private LinearLayout otherAppButton;
    /**
     * Minutes per day as Float, in the same order as UsageUtils.entries. Static, and cleared at
     * each onCreate.
     */
    private static ArrayList values = new ArrayList();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.activity_chart_view);
        // Ads load only when AppConfig.adsEnabled is set. Otherwise interstitialAd stays null,
        // which the button handler checks.
        if (AppConfig.adsEnabled) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(AppConfig.admobAdUnitId);
            this.interstitialAd.setAdListener(new AdListener(){

                // Ends the screen once the user dismisses the AdMob interstitial.
                public void onAdClosed() {
                    super.onAdClosed();
                    Activity_Chart_View.this.finish();
                }
            });
            MobileAds.initialize(this, AppConfig.admobAppId);
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
        Activity_Chart_View.chart = (LineChart)this.findViewById(R.id.linechart);
        Activity_Chart_View.chart.setDrawGridBackground(false);
        this.otherAppButton = (LinearLayout)this.findViewById(R.id.btn_other_app);
        this.otherAppButton.setOnClickListener(new View.OnClickListener(){

            // Tries AdMob first, then Unity Ads, and finishes the activity only when neither has
            // an ad ready.
            public void onClick(View view) {
                if (Activity_Chart_View.this.interstitialAd != null && Activity_Chart_View.this.interstitialAd.isLoaded()) {
                    Activity_Chart_View.this.interstitialAd.show();
                    return;
                }
                if (UnityAds.isReady()) {
                    UnityAds.show(Activity_Chart_View.this);
                    return;
                }
                Activity_Chart_View.this.finish();
            }
        });
        String packageName = AppConfig.selectedPackage;
        // Both lists are static, so they are cleared first. Without this, entries from an earlier
        // visit would stay in front of the new ones.
        UsageUtils.entries.clear();
        Activity_Chart_View.values.clear();
        // collect today and the five days before it
        for (int i = 0; i > -6; --i) {
            // Offset i runs 0, -1, ..., -5: six calls in all, each adding to UsageUtils.entries.
            UsageUtils.collectUsage(this, i, packageName);
        }
        for (int i = 0; i < UsageUtils.entries.size(); ++i) {
            // A duration of exactly "0" has no m or s parts and maps straight to zero minutes.
            if (((UsageEntry) UsageUtils.entries.get(i)).duration.equals("0")) {
                Activity_Chart_View.values.add(Float.valueOf(0.0f));
                continue;
            }
            try {
                // "Xm Ys " becomes X + Y/60 minutes
                String[] minuteParts = ((UsageEntry) UsageUtils.entries.get(i)).duration.split("m ");
                String[] secondParts = minuteParts[1].split("s ");
                // For "5m 30s " the first split gives "5" and "30s ", and the second gives "30".
                // The value is 5 + 30/60 = 5.5 minutes.
                Activity_Chart_View.values.add(Float.valueOf(Float.parseFloat(minuteParts[0]) + Float.parseFloat(secondParts[0]) / 60.0f));
            }
            catch (NumberFormatException e) {
                // A duration that fails to parse is logged and adds no value to the list.
                e.printStackTrace();
            }
        }
        Activity_Chart_View.chart.setNoDataTextDescription("Something went wrong to get proper Data.");
        ArrayList labels = new ArrayList();
        // Labels and values are read at indices 0 to 5, so at least six entries and six parsed
        // values are needed. With fewer, get throws IndexOutOfBoundsException.
        labels.add(((UsageEntry) UsageUtils.entries.get(0)).date);
        labels.add(((UsageEntry) UsageUtils.entries.get(1)).date);
        labels.add(((UsageEntry) UsageUtils.entries.get(2)).date);
        labels.add(((UsageEntry) UsageUtils.entries.get(3)).date);
        labels.add(((UsageEntry) UsageUtils.entries.get(4)).date);
        labels.add(((UsageEntry) UsageUtils.entries.get(5)).date);
        ArrayList dayValues = new ArrayList();
        dayValues.add(Activity_Chart_View.values.get(0));
        dayValues.add(Activity_Chart_View.values.get(1));
        dayValues.add(Activity_Chart_View.values.get(2));
        dayValues.add(Activity_Chart_View.values.get(3));
        dayValues.add(Activity_Chart_View.values.get(4));
        dayValues.add(Activity_Chart_View.values.get(5));
        ArrayList<Entry> chartEntries = new ArrayList<Entry>();
        for (int i = 0; i < dayValues.size(); ++i) {
            Float f = (Float)dayValues.get(i);
            // Each point takes the minutes as its value and i as its x index, so point i lines up
            // with label i.
            chartEntries.add(new Entry(f.floatValue(), i));
        }
        LineDataSet lineDataSet = new LineDataSet(chartEntries, "Your Daily App Usage Time");
        // A fill alpha of 110 on the 0–255 scale keeps the area under the line partly see-through.
        lineDataSet.setFillAlpha(110);
        lineDataSet.addColor(Color.WHITE);
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setCircleRadius(3.0f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9.0f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextColor(Color.WHITE);
        ArrayList dataSets = new ArrayList();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(labels, dataSets);
        Activity_Chart_View.chart.setData(lineData);
        Activity_Chart_View.chart.invalidate();
        Activity_Chart_View.chart.getLegend().setForm(Legend.LegendForm.LINE);
        Activity_Chart_View.chart.setTouchEnabled(true);
        Activity_Chart_View.chart.setDragEnabled(true);
        Activity_Chart_View.chart.setScaleEnabled(true);
        Activity_Chart_View.chart.setDescription("");
        // The upper line is drawn at 160 on the same minute scale as the values; the lower one
        // marks 0.
        LimitLine limitLine = new LimitLine(160.0f, "OverUse Limit");
        limitLine.setLineWidth(4.0f);
        limitLine.enableDashedLine(10.0f, 10.0f, 0.0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10.0f);
        limitLine.setTextColor(this.getResources().getColor(R.color.colorwhite));
        LimitLine lowerLimitLine = new LimitLine(0.0f, "Lower Limit");
        lowerLimitLine.setLineWidth(4.0f);
        lowerLimitLine.enableDashedLine(10.0f, 10.0f, 0.0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(10.0f);
        lowerLimitLine.setTextColor(this.getResources().getColor(R.color.colorwhite));
        YAxis yAxis = Activity_Chart_View.chart.getAxisLeft();
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(limitLine);
        yAxis.addLimitLine(lowerLimitLine);
        // The left axis is fixed from -30 to 200, so both limit lines stay in view. Values above
        // 200 fall outside this range.
        yAxis.setAxisMaxValue(200.0f);
        yAxis.setAxisMinValue(-30.0f);
        yAxis.setTextColor(this.getResources().getColor(R.color.colorwhite));
        yAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        yAxis.setDrawZeroLine(false);
        Activity_Chart_View.chart.getXAxis().setTextColor(this.getResources().getColor(R.color.colorwhite));
        // Draws the limit lines beneath the data line and its fill.
        yAxis.setDrawLimitLinesBehindData(true);
        Activity_Chart_View.chart.setDescriptionColor(this.getResources().getColor(R.color.colorwhite));
        // Only the left axis carries labels and limit lines.
        Activity_Chart_View.chart.getAxisRight().setEnabled(false);
        // Brings the points in along the x axis over 2500 ms.
        Activity_Chart_View.chart.animateX(2500, Easing.EasingOption.EaseInOutQuart);
        Activity_Chart_View.chart.invalidate();
    }

}
