package com.GarviNor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * One check: sums today's foreground time of the selected app and alerts once its whole minutes
 * reach the limit.
 */
final class UsageCheckRunnable implements Runnable {
    private UsageTimerTask timerTask;

    UsageCheckRunnable(UsageTimerTask usageTimerTask) {
        timerTask = usageTimerTask;
    }

    public final void run() {
        MyService service = timerTask.service;
        String str = "";
        Calendar instance = Calendar.getInstance();
        // The field numbers are java.util.Calendar's: 5 DATE, 14 MILLISECOND, 13 SECOND, 12
        // MINUTE, 10 HOUR, 11 HOUR_OF_DAY. The window starts today at 00:01:01.001.
        instance.roll(5, 0);
        instance.set(14, 1);
        instance.set(13, 1);
        instance.set(12, 1);
        instance.set(10, 0);
        instance.set(11, 0);
        MyService.usageStatsManager = (UsageStatsManager) service.getSystemService("usagestats");
        Map<String, UsageStats> queryAndAggregateUsageStats = MyService.usageStatsManager.queryAndAggregateUsageStats(instance.getTimeInMillis(), System.currentTimeMillis());
        List<UsageStats> arrayList = new ArrayList();
        for (Map.Entry<String, UsageStats> value : queryAndAggregateUsageStats.entrySet()) {
            arrayList.add((UsageStats) value.getValue());
        }
        for (int counter = 0; counter < arrayList.size(); counter++) {

            // A null selectedPackage never matches, so there is no alert until an app is chosen.
            if (((UsageStats) arrayList.get(counter)).getPackageName().equals(AppConfig.selectedPackage)) {
                UsageStats usageStats = arrayList.get(counter);
                String str2 = UsageUtils.formatDuration(usageStats.getTotalTimeInForeground());
                // formatDuration always gives "<m>m <s>s ", so "12m 5s " yields myNumber1 "12" and
                // only whole minutes are compared.
                String myNumber1 = str2.split("m")[0];
                String myNumber2 = str2.split("m")[1].split("s")[0];
                String myNumber = myNumber1 + "." + myNumber2;

                // A limit of 0 turns alerts off. With a limit of 10, the alert fires once
                // foreground time reaches 10m 0s.
                if (Long.parseLong(myNumber1) >= ((long) MyService.usageLimit) && MyService.usageLimit != 0) {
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
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extras each time.
                        final PendingIntent activity = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder = new NotificationCompat.Builder(service).setSmallIcon(R.mipmap.ic_launcher).setOngoing(false).setAutoCancel(false).setPriority(2).setContentIntent(activity).setContent(contentView);
                        contentView.setImageViewResource(R.id.notismallcon, R.mipmap.ic_launcher);
                        contentView.setTextViewText(R.id.jnkcount, str + duration);
                        ((NotificationManager) service.getSystemService("notification")).notify(0, builder.build());
                    }
                    // Android 8.0 and later need a channel, and recreating the same channel id on
                    // each tick is allowed. Priority 2 is the maximum level and importance 4 is
                    // high.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final RemoteViews contentView2 = new RemoteViews(service.getPackageName(), R.layout.notification_view);
                        String notif_title = service.getString(R.string.not_title);
                        String notif_body = service.getString(R.string.not_text);
                        intent = new Intent(service, Activity_alert_notification.class);
                        intent.putExtra("title", notif_title);
                        intent.putExtra("text", notif_body);
                        final PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        final NotificationChannel chan = new NotificationChannel("my_channel_01", "name", 4);
                        final Notification notification = new Notification.Builder(service).setChannelId("my_channel_01").setSmallIcon(R.mipmap.ic_launcher).setOngoing(false).setAutoCancel(false).setPriority(2).setContentIntent(contentIntent).setContent(contentView2).build();
                        contentView2.setImageViewResource(R.id.notismallcon, R.mipmap.ic_launcher);
                        contentView2.setTextViewText(R.id.jnkcount, str + duration);
                        final NotificationManager notificationManager = (NotificationManager) service.getSystemService("notification");
                        notificationManager.createNotificationChannel(chan);
                        // Both branches use id 0, so each new alert replaces the previous one
                        // instead of stacking.
                        notificationManager.notify(0, notification);
                    }
                    // Counted once per 10-second tick while over the limit, so the second alert
                    // follows the first about 10 seconds later.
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
            // stopService triggers onDestroy, which cancels the timer and also stores 0 as
            // use_limit.
            service.stopService(new Intent(service, MyService.class));
        }
    }
}
