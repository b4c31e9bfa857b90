/*
 * Drives the two alert timer screens through their views and checks the stored limit, the text
 * shown and the services started or stopped. It then runs MyService against usage stats from
 * UsageFixture and checks its notification, its alert count and when it stops itself. Every test
 * shares static state: AppConfig.selectedPackage, MyService.usageLimit and
 * MyService.usageStatsManager, and the limit kept by Prefrence_Master under "use_limit".
 */
package com.GarviNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The alert timer screens, the alert service and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {
    private static final String WATCHED = "com.example.watched";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * AppConfig.selectedPackage is static, so it is set before each test to make the screens and
     * the service look at the same package.
     */
    @Before
    public void selectWatchedApp() {
        AppConfig.selectedPackage = WATCHED;
    }

    /**
     * Shared by both screens. It types 15 minutes, starts the alert, opens the chart, then stops
     * the alert. Each getNext... call takes the oldest recorded intent, so this order matches the
     * order of the clicks.
     */
    private void startsAlertAndStops(Class<? extends Activity> screenClass) {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        ((TextView) screen.findViewById(R.id.edt_time_set)).setText("15");
        screen.findViewById(R.id.btn_start_service).performClick();
        assertEquals(15, Prefrence_Master.loadInt("use_limit"));
        assertEquals("Alert You After Cross Time : 15m", ((TextView) screen.findViewById(R.id.txt_alert_time_show)).getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        screen.findViewById(R.id.btn_chart).performClick();
        assertEquals(Activity_Chart_View.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btn_stop_service).performClick();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alertScreenStoresLimitAndStartsService() {
        startsAlertAndStops(Activity_alert_notification.class);
    }

    @Test
    public void setTimerScreenShowsStoredLimitThenStartsService() {
        // The stored 40 must appear before anything is typed. The helper then builds a second
        // instance and overwrites the limit with 15.
        Prefrence_Master.storeInt("use_limit", 40);
        Activity screen = Robolectric.buildActivity(Activity_Set_timerAlert.class).setup().get();
        assertEquals("Alert You After Cross Time : 40m", ((TextView) screen.findViewById(R.id.txt_alert_time_show)).getText().toString());
        startsAlertAndStops(Activity_Set_timerAlert.class);
    }

    @Test
    public void badInputShowsToastAndStartsNothing() {
        // A stored 3 acts as a marker: it is still 3 after the bad input, which proves nothing was
        // written.
        Prefrence_Master.storeInt("use_limit", 3);
        for (Class<? extends Activity> screenClass : Arrays.asList(Activity_alert_notification.class, Activity_Set_timerAlert.class)) {
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            ((TextView) screen.findViewById(R.id.edt_time_set)).setText("ten");
            screen.findViewById(R.id.btn_start_service).performClick();
            assertEquals("Please Enter The Time Limit in Minute", ShadowToast.getTextOfLatestToast());
            assertEquals(3, Prefrence_Master.loadInt("use_limit"));
            // Null means the queue of started services is empty, so neither screen started
            // MyService.
            assertNull(shadowOf(app).getNextStartedService());
        }
    }

    /**
     * The limit goes both to the preferences and to the static field, for the reason given below.
     * Today's foreground time is added for WATCHED before the service is created and started with
     * start id 1.
     */
    private ServiceController<MyService> startService(int limit, long foregroundMillis) {
        Prefrence_Master.storeInt("use_limit", limit);
        // The timer's first check may run before onStartCommand reads use_limit, as on a device:
        // it then reads the limit that an earlier start left.
        MyService.usageLimit = limit;
        // Cleared so that awaitTimerCheck can tell when the first check has run: it polls until
        // this field becomes non-null.
        MyService.usageStatsManager = null;
        UsageFixture.addUsage(WATCHED, 0, foregroundMillis);
        return Robolectric.buildService(MyService.class).create().startCommand(0, 1);
    }

    /** Waits for the service's own timer to post its first check, and runs it. */
    private static void awaitTimerCheck() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about 5 seconds. Each pass idles the main
        // looper so that whatever the timer posted actually runs. If the field never becomes
        // non-null, the loop simply ends and the test's assertions fail instead.
        for (int i = 0; i < 500 && MyService.usageStatsManager == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One more check, as the timer's task posts it on the service's handler. */
    private static void check(MyService service) {
        // Runs the task on the test thread. The idle call that follows executes the check the task
        // posted to the main looper.
        new UsageTimerTask(service).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceAlertsAtTheLimitAndClearsItWhenDestroyed() throws Exception {
        // 600000 ms is exactly 10 minutes, so usage equal to the 10-minute limit already raises
        // the alert with notification id 0.
        ServiceController<MyService> controller = startService(10, 600000);
        awaitTimerCheck();
        Notification alert = shadowOf(notifications).getNotification(0);
        assertEquals("my_channel_01", alert.getChannelId());
        assertEquals(Activity_alert_notification.class.getName(), shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());
        TextView duration = alert.contentView.apply(app, null).findViewById(R.id.jnkcount);
        // The text has a trailing space, as in the output of UsageUtils.formatDuration.
        assertEquals("10m 0s ", duration.getText().toString());
        assertEquals(1, controller.get().alertCount);

        // Destroying the service shows a toast and resets the stored limit to 0.
        controller.destroy();
        assertEquals("Service is Destroyed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Prefrence_Master.loadInt("use_limit"));
    }

    @Test
    public void serviceStopsItselfAfterTwoAlerts() throws Exception {
        // With 5 minutes of use against a 1-minute limit, the first check alerts without stopping
        // the service. The second check, run by check(), makes the service stop itself and zero
        // the limit.
        ServiceController<MyService> controller = startService(1, 300000);
        awaitTimerCheck();
        assertNull(shadowOf(app).getNextStoppedService());
        check(controller.get());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, Prefrence_Master.loadInt("use_limit"));
        controller.destroy();
    }

    @Test
    public void serviceDoesNotAlertBelowTheLimitOrAtLimitZero() throws Exception {
        // 659000 ms is 10 minutes 59 seconds, just under the 11-minute limit, so no alert. Each
        // later startCommand makes the service reread use_limit: with 0 nothing alerts even though
        // the time is over, and with 10 the next check alerts once.
        ServiceController<MyService> controller = startService(11, 659000);
        awaitTimerCheck();
        assertNull(shadowOf(notifications).getNotification(0));
        Prefrence_Master.storeInt("use_limit", 0);
        controller.startCommand(0, 2);
        check(controller.get());
        assertNull(shadowOf(notifications).getNotification(0));
        Prefrence_Master.storeInt("use_limit", 10);
        controller.startCommand(0, 3);
        check(controller.get());
        assertEquals(1, controller.get().alertCount);
        controller.destroy();
    }

    @Test
    public void settingsKeepLimitInAppUsagePrefs() {
        // Prefrence_Master is the application class. Its storeInt writes to the "AppUsage"
        // preferences file, which is read directly here with -1 as the default, so a missing key
        // would show.
        assertTrue(app instanceof Prefrence_Master);
        // Nothing has been stored in this test, so loadInt gives 0.
        assertEquals(0, Prefrence_Master.loadInt("use_limit"));
        Prefrence_Master.storeInt("use_limit", 25);
        assertEquals(25, app.getSharedPreferences("AppUsage", Context.MODE_PRIVATE).getInt("use_limit", -1));
        assertEquals(25, Prefrence_Master.loadInt("use_limit"));
    }
}
