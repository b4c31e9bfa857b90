/*
 * Covers the usage screens: the app picker, the option menu, the six-day line chart and the detail
 * view, plus the UsageUtils formatting and collection they rely on. Stats come from UsageFixture
 * for WATCHED and OTHER at chosen day offsets, and results are read back from the views or from
 * static fields. AppConfig, the Unity Ads listener and UsageUtils.entries are static, so each test
 * resets the parts it depends on.
 */
package com.GarviNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Select app, menu, six-day chart and usage detail, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class UsageScreensTest {
    private static final String WATCHED = "com.example.watched";
    private static final String OTHER = "com.example.other";

    /**
     * Resets the static selection and ad flag, and clears the Unity Ads listener left over from an
     * earlier test.
     */
    @Before
    public void selectWatchedApp() throws Exception {
        AppConfig.selectedPackage = WATCHED;
        AppConfig.adsEnabled = true;
        UsageFixture.resetUnityAds();
    }

    /**
     * One test turns ads off, and AppConfig is static, so the flag is restored for the tests that
     * follow.
     */
    @After
    public void restoreAds() {
        AppConfig.adsEnabled = true;
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void selectAppListsTodaysPackagesInTwoColumnsAndSelectsOne() {
        // Only WATCHED is installed, with a label and an icon. OTHER has stats but no package, so
        // its row should show an empty label.
        PackageInfo installed = new PackageInfo();
        installed.packageName = WATCHED;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = WATCHED;
        installed.applicationInfo.nonLocalizedLabel = "Watched";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(installed);
        packages.setApplicationIcon(WATCHED, new ColorDrawable(Color.BLUE));
        UsageFixture.addUsage(WATCHED, 0, 60000);
        UsageFixture.addUsage(OTHER, 0, 60000);
        // Cleared so the click below is what sets it.
        AppConfig.selectedPackage = null;

        Activity_Select_App screen = Robolectric.buildActivity(Activity_Select_App.class).setup().get();
        GridLayout list = screen.findViewById(R.id.rec_other_all_apps);
        // Two columns and one child for each of the two packages with usage today.
        assertEquals(2, list.getColumnCount());
        assertEquals(2, list.getChildCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_adapter_app_name)).getText().toString());
        }
        // The order of the rows is not fixed, so the row is found by its label and the other row
        // must be the empty one.
        int watchedRow = labels.indexOf("Watched");
        assertEquals("", labels.get(1 - watchedRow));
        assertNotNull(((ImageView) list.getChildAt(watchedRow).findViewById(R.id.img_adpter_icon)).getDrawable());

        // Clicking the row's layout stores the package and opens the menu.
        list.getChildAt(watchedRow).findViewById(R.id.ly_adapter_item).performClick();
        assertEquals(WATCHED, AppConfig.selectedPackage);
        assertEquals(Activity_Choose_Option.class.getName(), nextStarted(screen));
    }

    @Test
    public void menuOpensEachScreenAndDetailShowsAnAd() {
        Activity_Choose_Option menu = Robolectric.buildActivity(Activity_Choose_Option.class).setup().get();
        menu.findViewById(R.id.ly_chart).performClick();
        assertEquals(Activity_Chart_View.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.ly_timer).performClick();
        assertEquals(Activity_alert_notification.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.ly_use).performClick();
        assertEquals(Activity_Select_App.class.getName(), nextStarted(menu));
        // Chart, timer and app list leave the menu open; only the detail path below finishes it.
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.ly_detail).performClick();
        assertEquals(Activity_Usage_App_Detail.class.getName(), nextStarted(menu));
        // The interstitial was shown and reported closed, which finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void chartPlotsSixDaysWithLimitLinesAndClosesThroughTheAd() {
        // WATCHED has 5m 30s today and 5m 3s yesterday. OTHER's use two days ago must not count,
        // so that day plots 0.
        UsageFixture.addUsage(WATCHED, 0, 330000);
        UsageFixture.addUsage(WATCHED, -1, 303000);
        UsageFixture.addUsage(OTHER, -2, 300000);

        Activity_Chart_View chartView = Robolectric.buildActivity(Activity_Chart_View.class).setup().get();
        LineChart chart = chartView.findViewById(R.id.linechart);
        LineData data = chart.getData();
        List<String> days = new ArrayList<>();
        List<Float> minutes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Label i is day -i as dd-MM, so the axis runs from today back five days.
            days.add(new SimpleDateFormat("dd-MM").format(new Date(UsageFixture.dayStart(-i))));
            minutes.add(data.getDataSetByIndex(0).getYVals().get(i).getVal());
        }
        assertEquals(days, data.getXVals());
        // 5m 30s and 5m 3s plot as minutes, not as 5.30 and 5.3.
        assertEquals(Arrays.asList(5.5f, 5 + 3 / 60f, 0f, 0f, 0f, 0f), minutes);
        YAxis axis = chart.getAxisLeft();
        // The left axis keeps -30 to 200 and the limit lines stay at 160 and 0, here with a
        // largest point of only 5.5 minutes.
        assertEquals(160f, axis.getLimitLines().get(0).getLimit(), 0f);
        assertEquals(0f, axis.getLimitLines().get(1).getLimit(), 0f);
        assertEquals(-30f, axis.getAxisMinValue(), 0f);
        assertEquals(200f, axis.getAxisMaxValue(), 0f);

        // With ads enabled, the button finishes the chart through the ad.
        chartView.findViewById(R.id.btn_other_app).performClick();
        assertTrue(chartView.isFinishing());
    }

    @Test
    public void chartFinishesDirectlyWithNoAdReady() {
        // With ads off, the same button still finishes the chart.
        AppConfig.adsEnabled = false;
        Activity_Chart_View chartView = Robolectric.buildActivity(Activity_Chart_View.class).setup().get();
        chartView.findViewById(R.id.btn_other_app).performClick();
        assertTrue(chartView.isFinishing());
    }

    @Test
    public void detailShowsTodaysTotalAndLastUseAndOpensChart() {
        UsageFixture.addUsage(OTHER, 0, 1000);
        // 3725000 ms is 3725 s, that is 3600 + 120 + 5, shown as 1h 2m 5s. OTHER's 1 s must not be
        // added. The last-use time is the stamp UsageFixture gives today's stats, in the default
        // date-time format.
        UsageFixture.addUsage(WATCHED, 0, 3725000);
        Activity_Usage_App_Detail detail = Robolectric.buildActivity(Activity_Usage_App_Detail.class).setup().get();
        assertEquals("1h 2m 5s", ((TextView) detail.findViewById(R.id.textview_total_time)).getText().toString());
        String lastUsed = DateFormat.getDateTimeInstance().format(new Date(UsageFixture.dayStart(0)));
        assertEquals(lastUsed, ((TextView) detail.findViewById(R.id.textview_last_time)).getText().toString());

        detail.findViewById(R.id.btn_chart).performClick();
        assertEquals(Activity_Chart_View.class.getName(), nextStarted(detail));
    }

    @Test
    public void detailFailsWhenOnlyOtherPackagesHaveStats() {
        // With stats only for OTHER, both fields show the failure text.
        UsageFixture.addUsage(OTHER, 0, 3725000);
        Activity_Usage_App_Detail detail = Robolectric.buildActivity(Activity_Usage_App_Detail.class).setup().get();
        assertEquals("Failed to Load Data.", ((TextView) detail.findViewById(R.id.textview_total_time)).getText().toString());
        assertEquals("Failed to Load Data.", ((TextView) detail.findViewById(R.id.textview_last_time)).getText().toString());
    }

    @Test
    public void formatDurationDropsSubSecondsAndAlwaysGivesMinutes() {
        // 125400 ms becomes 125 s, with the 400 ms dropped, so 2m 5s. 999 ms gives 0 s. The result
        // always has minutes and a trailing space.
        assertEquals("2m 5s ", UsageUtils.formatDuration(125400));
        assertEquals("0m 45s ", UsageUtils.formatDuration(45000));
        assertEquals("1m 0s ", UsageUtils.formatDuration(60000));
        assertEquals("0m 0s ", UsageUtils.formatDuration(999));
    }

    /**
     * entries is static and grows with each call, so it is cleared first. One day collected must
     * give exactly one entry.
     */
    private static String collectToday(Activity activity) {
        UsageUtils.entries.clear();
        UsageUtils.collectUsage(activity, 0, WATCHED);
        assertEquals(1, UsageUtils.entries.size());
        return ((UsageEntry) UsageUtils.entries.get(0)).duration;
    }

    @Test
    public void collectUsageAddsExactlyOneEntryPerDay() {
        // Only created, not started, because it serves just as the context for collectUsage.
        Activity activity = Robolectric.buildActivity(Activity_Usage_App_Detail.class).create().get();
        // Even with no stats at all there is still one entry, with zero time.
        assertEquals("0m 0s ", collectToday(activity));
        UsageFixture.addUsage(OTHER, 0, 45000);
        // Stats for another package leave WATCHED at zero.
        assertEquals("0m 0s ", collectToday(activity));
        UsageFixture.addUsage("com.example.third", 0, 45000);
        UsageFixture.addUsage(WATCHED, 0, 125400);
        // Of the three packages, only WATCHED's 125400 ms is counted.
        assertEquals("2m 5s ", collectToday(activity));
    }
}
