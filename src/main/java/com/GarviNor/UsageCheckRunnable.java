/*
 * Performs one usage check for MyService, run on its handler at each 10-second tick. It aggregates
 * today's usage stats and finds the package in AppConfig.selectedPackage. When that package's
 * whole foreground minutes reach MyService.usageLimit, it posts a notification that opens
 * Activity_alert_notification. Each alert bumps the service's alertCount, and at 2 the stored
 * limit is cleared and the service stopped.
 */
package com.GarviNor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class UsageCheckRunnable implements Runnable {
    private UsageTimerTask timerTask;

    UsageCheckRunnable(UsageTimerTask usageTimerTask) {
        timerTask = usageTimerTask;
    }

    public final void run() {
        // The service is reached through the timer task that posted this runnable.
        MyService service = timerTask.service;
        Calendar calendar = Calendar.getInstance();
        // The window starts today at 00:01:01.001.
        calendar.roll(Calendar.DATE, 0);
        calendar.set(Calendar.MILLISECOND, 1);
        calendar.set(Calendar.SECOND, 1);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.HOUR, 0);
        // HOUR_OF_DAY is set last, so the hour resolves to midnight in 24-hour terms whatever the
        // AM/PM field holds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        MyService.usageStatsManager = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        // Aggregated from today's start up to now, so the foreground time grows from tick to tick
        // during the day.
        Map<String, UsageStats> queryAndAggregateUsageStats = MyService.usageStatsManager.queryAndAggregateUsageStats(calendar.getTimeInMillis(), System.currentTimeMillis());
        List<UsageStats> arrayList = new ArrayList();
        for (Map.Entry<String, UsageStats> value : queryAndAggregateUsageStats.entrySet()) {
            arrayList.add(value.getValue());
        }
        for (int counter = 0; counter < arrayList.size(); counter++) {

            // A null selectedPackage matches nothing, so no alert fires and only the count check
            // below runs.
            if (arrayList.get(counter).getPackageName().equals(AppConfig.selectedPackage)) {
                UsageStats usageStats = arrayList.get(counter);
                String usageTime = UsageUtils.formatDuration(usageStats.getTotalTimeInForeground());
                // formatDuration always gives "<m>m <s>s ", so "12m 5s " yields minutes "12" and
                // only whole minutes are compared.
                String minutes = usageTime.split("m")[0];

                // With a limit of 20 and 1,205,000 ms in foreground, formatDuration gives "20m 5s
                // ", and since 20 >= 20 an alert is raised; a limit of 0 turns the check off.
                if (Long.parseLong(minutes) >= MyService.usageLimit && MyService.usageLimit != 0) {
                    String duration = UsageUtils.formatDuration(usageStats.getTotalTimeInForeground());
                    Intent intent;
                    final NotificationCompat.Builder builder;
                    if (Build.VERSION.SDK_INT < 26) {
                        final RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.notification_view);
                        String title = service.getString(R.string.not_title);
                        String text = service.getString(R.string.not_text);
                        intent = new Intent(service, Activity_alert_notification.class);
                        intent.putExtra("title", title);
                        intent.putExtra("text", text);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                        // replaces its extras on each alert.
                        final PendingIntent activity = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder = new NotificationCompat.Builder(service).setSmallIcon(R.mipmap.ic_launcher).setOngoing(false).setAutoCancel(false).setPriority(Notification.PRIORITY_MAX).setContentIntent(activity).setContent(contentView);
                        contentView.setImageViewResource(R.id.notismallcon, R.mipmap.ic_launcher);
                        // The custom view is filled before builder.build() runs in the notify
                        // call, so the time shows in the posted notification.
                        contentView.setTextViewText(R.id.jnkcount, duration);
                        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
                    }
                    // Android 8.0 and later need a channel, and recreating the same channel id on
                    // each tick is allowed.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final RemoteViews contentView2 = new RemoteViews(service.getPackageName(), R.layout.notification_view);
                        String notif_title = service.getString(R.string.not_title);
                        String notif_body = service.getString(R.string.not_text);
                        intent = new Intent(service, Activity_alert_notification.class);
                        intent.putExtra("title", notif_title);
                        intent.putExtra("text", notif_body);
                        final PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Android 8.0 and later need this channel for the notification to be
                        // shown.
                        final NotificationChannel chan = new NotificationChannel("my_channel_01", "name", NotificationManager.IMPORTANCE_HIGH);
                        final Notification notification = new Notification.Builder(service).setChannelId("my_channel_01").setSmallIcon(R.mipmap.ic_launcher).setOngoing(false).setAutoCancel(false).setPriority(Notification.PRIORITY_MAX).setContentIntent(contentIntent).setContent(contentView2).build();
                        contentView2.setImageViewResource(R.id.notismallcon, R.mipmap.ic_launcher);
                        contentView2.setTextViewText(R.id.jnkcount, duration);
                        final NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.createNotificationChannel(chan);
                        // Every alert uses notification id 0, so a new alert replaces the previous
                        // one rather than stacking.
                        notificationManager.notify(0, notification);
                    }
                    // Checks run every 10 seconds and foreground time only grows, so a second
                    // alert follows about 10 seconds after the first and triggers the stop below.
                    service.alertCount++;
                }
                // only the selected app is checked
                break;
            }
        }
        // after two alerts the limit is cleared and the service stops itself
        if (service.alertCount == 2) {
            service.alertCount = 0;
            Prefrence_Master.storeInt("use_limit", 0);
            // Stopping runs MyService.onDestroy, which cancels the timer and writes 0 to the limit
            // again.
            service.stopService(new Intent(service, MyService.class));
        }
    }
}
