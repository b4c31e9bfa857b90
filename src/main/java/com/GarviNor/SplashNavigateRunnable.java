/*
 * Moves from the splash screen to FirstActivity and finishes the splash, so Back does not return
 * to it.
 */
package com.GarviNor;

import android.content.Intent;

final class SplashNavigateRunnable implements Runnable {
    private Activity_Splash splash;

    SplashNavigateRunnable(Activity_Splash activitySplash) {
        splash = activitySplash;
    }

    public final void run() {
        splash.startActivity(new Intent(splash, FirstActivity.class));
        splash.finish();
    }
}
