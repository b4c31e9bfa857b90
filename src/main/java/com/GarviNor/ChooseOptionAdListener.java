/*
 * Receives ad events for the option screen; all three callbacks are empty, so a load, a failed
 * load or a close has no effect.
 */
package com.GarviNor;

import com.google.android.gms.ads.AdListener;

final class ChooseOptionAdListener extends AdListener {
    private Activity_Choose_Option chooseOption;

    ChooseOptionAdListener(Activity_Choose_Option activityChooseOption) {
        chooseOption = activityChooseOption;
    }

    public final void onAdLoaded() {
    }

    public final void onAdFailedToLoad(int i) {
    }

    public final void onAdClosed() {
    }
}
