/*
 * Static values shared across screens: ad identifiers and an ads switch, the counter that paces
 * chart-screen ads, and the package picked in the app list.
 */
package com.GarviNor;

public final class AppConfig {
    public static String admobAdUnitId = "YOUR_ADMOB_AD_UNIT_ID";
    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static boolean adsEnabled = true;
    public static int clickCount = 1;
    public static String selectedPackage;
    public static String unityGameId = "YOUR_UNITY_GAME_ID";
}
