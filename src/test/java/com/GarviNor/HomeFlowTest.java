/*
 * Follows the launch path: the splash sets up Unity Ads and after 3 seconds starts FirstActivity.
 * The home screen checks the usage-stats app op, which homeWithUsageAccess sets before the screen
 * is built, to decide between opening the menu and showing an access dialog. The tutorial tests
 * send synthetic swipes to the pager and check page text, the colours of the four dots and when
 * the done button appears.
 */
package com.GarviNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch, home screen with the usage-access dialog, and the how-to-use pager. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    /**
     * Takes the oldest started intent off the activity's record and returns its class name. A call
     * when nothing was started fails with a NullPointerException rather than an assertion.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Sets the usage-stats op for this app's own uid and package before the activity is built, so
     * the home screen sees the given mode when the card is clicked.
     */
    private static FirstActivity homeWithUsageAccess(int mode) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        context.getSystemService(AppOpsManager.class).setMode("android:get_usage_stats", info.uid, info.packageName, mode);
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void splashInitialisesAdsThenOpensHomeAfterThreeSeconds() {
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Right after setup, UnityAds reports ready, so the splash's startup has already
        // initialised the ads.
        assertTrue(UnityAds.isReady());
        // 2900 ms is just short of the delay, so nothing has started yet. The next 100 ms reach
        // 3000, which starts FirstActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FirstActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void usageTrackOpensMenuWhenAccessIsAllowed() throws Exception {
        FirstActivity home = homeWithUsageAccess(AppOpsManager.MODE_ALLOWED);
        home.findViewById(R.id.card_usagetrack).performClick();
        assertEquals(Activity_Choose_Option.class.getName(), nextStarted(home));
        // When access is allowed, the menu opens with no dialog shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void usageTrackAsksForAccessWhenRefused() throws Exception {
        // MODE_IGNORED counts as refused: the click shows a dialog that a touch outside cannot
        // dismiss, and no activity starts.
        FirstActivity home = homeWithUsageAccess(AppOpsManager.MODE_IGNORED);
        home.findViewById(R.id.card_usagetrack).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The allow card opens the system usage-access settings by action name and leaves the
        // dialog showing.
        dialog.findViewById(R.id.card_allow).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void howToUseCardOpensTutorial() throws Exception {
        FirstActivity home = homeWithUsageAccess(AppOpsManager.MODE_ALLOWED);
        home.findViewById(R.id.card_howtouse).performClick();
        assertEquals(HowToUseActivity.class.getName(), nextStarted(home));
    }

    /**
     * Sends a down, a move to the midpoint and an up over 100 ms at y 200. Going from 600 to 100
     * drags left, to the next page; 100 to 600 drags right, back one page.
     */
    private static void swipe(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Checks the page text and the dots: the current dot takes active[page], all others
     * inactive[page], so the colours change from page to page. The done button is visible only on
     * page 3, the last of the four.
     */
    private static void assertPage(HowToUseActivity tutorial, int page, String firstWords) {
        ViewGroup pager = tutorial.findViewById(R.id.view_pager);
        assertEquals(1, pager.getChildCount());
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().startsWith(firstWords));
        int[] active = tutorial.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = tutorial.getResources().getIntArray(R.array.array_dot_inactive);
        ViewGroup dots = tutorial.findViewById(R.id.layoutDots);
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            int expected = i == page ? active[page] : inactive[page];
            assertEquals(expected, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
        assertEquals(page == 3 ? View.VISIBLE : View.GONE, tutorial.findViewById(R.id.rly_done).getVisibility());
    }

    @Test
    public void tutorialPagesBySwipingAndDoneReturnsHome() {
        HowToUseActivity tutorial = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        View pager = tutorial.findViewById(R.id.view_pager);
        assertPage(tutorial, 0, "Tap Track");
        swipe(pager, 600, 100);
        assertPage(tutorial, 1, "Choose the app");
        // Two more swipes move from page 1 to page 3.
        swipe(pager, 600, 100);
        swipe(pager, 600, 100);
        assertPage(tutorial, 3, "Set a daily limit");
        swipe(pager, 100, 600);
        assertPage(tutorial, 2, "See its last six days");
        // Swipes back to page 3, where the done button is visible, before clicking it.
        swipe(pager, 600, 100);

        // Done starts FirstActivity and finishes the tutorial.
        tutorial.findViewById(R.id.rly_done).performClick();
        assertEquals(FirstActivity.class.getName(), nextStarted(tutorial));
        assertTrue(tutorial.isFinishing());
    }
}
