/*
 * Receives Unity Ads events for the splash screen; the start, ready, finish and error callbacks
 * are all empty, so no ad event changes the splash flow.
 */
package com.GarviNor;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class SplashAdsListener implements IUnityAdsListener {
    private Activity_Splash splash;

    SplashAdsListener(Activity_Splash activitySplash) {
        splash = activitySplash;
    }

    public final void onUnityAdsStart(String str) {
    }

    public final void onUnityAdsReady(String str) {
    }

    public final void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
    }

    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
    }
}
