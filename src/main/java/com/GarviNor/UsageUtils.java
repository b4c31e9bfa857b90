/*
 * Builds per-day usage rows for one package and formats durations. collectUsage queries a day's
 * aggregated stats and appends a UsageEntry to the shared static list. formatDuration turns
 * milliseconds into the "<m>m <s>s " text that UsageCheckRunnable parses.
 */
package com.GarviNor;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class UsageUtils {
    /**
     * Grows by one entry per collectUsage call and is never cleared in this class.
     */
    public static ArrayList entries = new ArrayList();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM");
    private static UsageStatsManager usageStatsManager;

    /**
     * dayOffset counts days from today (0 today, -1 yesterday). Each call appends exactly one
     * entry: packageName's foreground time, or "0m 0s " when that day has no stats for it.
     */
    public static void collectUsage(Activity activity, int dayOffset, String packageName) {

        Calendar startDateCal = Calendar.getInstance();
        startDateCal.add(Calendar.DATE, dayOffset);
        // The start becomes 00:01:01.001 of that day.
        startDateCal.set(Calendar.MILLISECOND, 1);
        startDateCal.set(Calendar.SECOND, 1);
        startDateCal.set(Calendar.MINUTE, 1);
        startDateCal.set(Calendar.HOUR, 0);
        startDateCal.set(Calendar.HOUR_OF_DAY, 0);
        Calendar endDateCal = Calendar.getInstance();
        // The end is 23:59:58.000 of the same day, so dayOffset -1 covers yesterday from
        // 00:01:01.001 to 23:59:58.
        endDateCal.add(Calendar.DATE, dayOffset);
        endDateCal.set(Calendar.HOUR_OF_DAY, 23);
        endDateCal.set(Calendar.MILLISECOND, 0);
        endDateCal.set(Calendar.SECOND, 58);
        endDateCal.set(Calendar.MINUTE, 59);

        usageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, UsageStats> queryAndAggregateUsageStats = usageStatsManager.queryAndAggregateUsageStats(startDateCal.getTimeInMillis(), endDateCal.getTimeInMillis());
        List<UsageStats> arrayList = new ArrayList();
        for (Map.Entry<String, UsageStats> value : queryAndAggregateUsageStats.entrySet()) {
            arrayList.add(value.getValue());
        }
        // A day with no stats at all still yields a zero row, so each requested day gets a point.
        if (arrayList.size() == 0) {
            UsageEntry usageEntry = new UsageEntry();
            usageEntry.date = dateFormat.format(startDateCal.getTime());
            usageEntry.duration = "0m 0s ";
            entries.add(usageEntry);
            return;
        }
        for (int counter = 0; counter < arrayList.size(); counter++) {
            UsageEntry usageEntry = new UsageEntry();

            // The first match adds the real time and returns, so the rest of the list is not
            // scanned.
            if (arrayList.get(counter).getPackageName().equals(packageName)) {
                usageEntry.date = dateFormat.format(startDateCal.getTime());
                usageEntry.duration = formatDuration(arrayList.get(counter).getTotalTimeInForeground());
                entries.add(usageEntry);
                return;
            }
            // A zero row is added only at the last element after no match, which keeps the
            // one-entry-per-call rule.
            if (!arrayList.get(counter).getPackageName().equals(packageName) && counter == arrayList.size() - 1) {
                usageEntry.date = dateFormat.format(startDateCal.getTime());
                usageEntry.duration = "0m 0s ";
                entries.add(usageEntry);
            }
        }
    }

    /**
     * Counts whole seconds only and drops milliseconds: 65,000 ms gives "1m 5s ", 59,999 gives "0m
     * 59s ", and 120,000 gives "2m 0s ".
     */
    public static String formatDuration(long timeinmilliseconds) {

        long second, minute;
        String timeString = "";
        long secondsLong = timeinmilliseconds / 1000;
        // Under a minute, the minutes part is written as a literal 0, so splitting on "m" always
        // yields a number.
        if (secondsLong >= 60) {
            minute = secondsLong / 60;
            second = secondsLong % 60;
            timeString = timeString + minute + "m ";
        } else {
            second = secondsLong;
            timeString = timeString + "0" + "m ";
        }
        // Zero seconds prints as "0s ", so the text always has both parts.
        if (second > 0) {
            return timeString + second + "s ";
        } else {
            return timeString + "0s ";
        }

    }
}
