package com.GarviNor;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** Usage stats that a run gives the host, and the ad state that tests start from. */
final class UsageFixture {

    private UsageFixture() {
    }

    /** Start of the app's own window for a day (00:01:01.001), dayOffset days from today. */
    static long dayStart(int dayOffset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 1);
        day.set(Calendar.SECOND, 1);
        day.set(Calendar.MILLISECOND, 1);
        return day.getTimeInMillis();
    }

    /** Stats for one package on one day, stamped at the start of that day's window. */
    static void addUsage(String packageName, int dayOffset, long foregroundMillis) {
        long time = dayStart(dayOffset);
        UsageStats stats = UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(time).setLastTimeStamp(time).setLastTimeUsed(time)
                .setTotalTimeInForeground(foregroundMillis).build();
        UsageStatsManager manager = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    /** Unity Ads keeps its listener in a static field that outlives a test: start without it. */
    static void resetUnityAds() throws Exception {
        Field listener = UnityAds.class.getDeclaredField("listener");
        listener.setAccessible(true);
        listener.set(null, null);
    }
}
