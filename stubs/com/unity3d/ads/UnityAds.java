package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Unity Ads (an ad service, not rebuilt here): it is ready once initialized, and a
 * show shows nothing and reports a finished ad to the listener.
 */
public final class UnityAds {
    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
    }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
