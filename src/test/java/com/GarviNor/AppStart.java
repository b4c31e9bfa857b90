package com.GarviNor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the host, launches Activity_Splash as Android does, lets the splash's
 * 3 seconds pass, then shows the activity that the splash started. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(started, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println(shown.getClass().getSimpleName() + " is showing");
    }
}
