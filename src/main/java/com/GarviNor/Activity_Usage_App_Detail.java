/*
 * Shows today's last-used time and total foreground time for AppConfig.selectedPackage. onCreate
 * only wires the views and the chart button. onResume reruns the usage query each time the screen
 * comes to the front, so the figures stay current. Either field reads "Failed to Load Data." when
 * no value was found.
 */
package com.GarviNor;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Activity_Usage_App_Detail extends android.support.v7.app.AppCompatActivity {
    private PackageManager packageManager;
    private UsageStatsManager usageStatsManager;
    private TextView totalTimeText;
    private TextView lastTimeText;
    /**
     * Uses the default locale's date and time style for the last-used time.
     */
    private DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
    private LinearLayout chartButton;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.activity_usage_app_detail);
        totalTimeText = (TextView)this.findViewById(R.id.textview_total_time);
        lastTimeText = (TextView)this.findViewById(R.id.textview_last_time);
        chartButton = (LinearLayout) findViewById(R.id.btn_chart);


        packageManager = this.getPackageManager();
        usageStatsManager = (UsageStatsManager)this.getSystemService(Context.USAGE_STATS_SERVICE);
        chartButton.setOnClickListener((new View.OnClickListener(){

				@Override
				public void onClick(View p1) {
					Activity_Usage_App_Detail.this.startActivity(new Intent(Activity_Usage_App_Detail.this, Activity_Chart_View.class));
				}
			}));

    }

    @Override
    protected void onResume() {
        super.onResume();
        String lastUsed = null;
        long foregroundMillis = 0;
        Calendar calendar = Calendar.getInstance();
        // The window ends at the moment of the query.
        long endTime = System.currentTimeMillis();
        // The window runs from today at 00:01:01.001 until now.
        calendar.add(Calendar.DATE, 0);
        calendar.set(Calendar.MILLISECOND, 1);
        calendar.set(Calendar.SECOND, 1);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startTime = calendar.getTimeInMillis();
        // Aggregates stats per package over the window. The loop below stops at the first entry
        // for the selected package.
        Map<String, UsageStats> lUsageStatsMap = this.usageStatsManager.queryAndAggregateUsageStats(startTime, endTime);
        List lUsageStatsList = new ArrayList();
        for (Map.Entry<String, UsageStats> entry : lUsageStatsMap.entrySet()) {
            lUsageStatsList.add(entry.getValue());
        }
        // With no stats at all, the total starts as "0m 0s ", but lastUsed stays null, so the
        // last-used field still shows the failure text. With stats but no match, totalTime stays
        // null.
        String totalTime = lUsageStatsList.size() == 0 ? "0m 0s " : null;
        int index = 0;
        while (index < lUsageStatsList.size()) {
            if (((UsageStats) lUsageStatsList.get(index)).getPackageName().equals(AppConfig.selectedPackage)) {
                UsageStats usageStats = (UsageStats) lUsageStatsList.get(index);
                lastUsed = this.dateFormat.format(new Date(usageStats.getLastTimeUsed()));
                foregroundMillis = usageStats.getTotalTimeInForeground();
                totalTime = "";
                // Breaks the time into days, hours, minutes and seconds and prints only units that
                // reach at least one. Example: 3725000 ms is 3725 s, which is under a day; that
                // gives 1h with 125 s left, then 2m with 5 s left, so the text is "1h 2m 5s".
                long seconds = foregroundMillis / 1000;
                long unit = 86400;
                if (seconds >= unit) {
                    long days = seconds / unit;
                    totalTime = days + "d ";
                    seconds %= unit;
                }
                // unit is reassigned inside each test (3600 here, 60 below), so the same
                // divide-and-remainder steps serve every unit.
                if (seconds >= (unit = 3600)) {
                    long hours = seconds / unit;
                    totalTime = totalTime + hours + "h ";
                    seconds %= unit;
                }
                if (seconds >= (unit = 60)) {
                    long minutes = seconds / unit;
                    totalTime = totalTime + minutes + "m ";
                    seconds %= unit;
                }
                // Less than one second of foreground time leaves totalTime empty, which shows as
                // the failure text.
                if (seconds > 0) {
                    totalTime = totalTime + seconds + "s";
                }
                break;
            }
            ++index;
        }
        if (lastUsed == null || lastUsed.equals("")) {
            this.lastTimeText.setText("Failed to Load Data.");
        } else {
            this.lastTimeText.setText(lastUsed);
        }
        if (totalTime == null || totalTime.equals("")) {
            this.totalTimeText.setText("Failed to Load Data.");
        } else {
            this.totalTimeText.setText(totalTime);
        }
    }

}
