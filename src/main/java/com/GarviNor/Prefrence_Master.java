/*
 * Application subclass that opens the private "AppUsage" preferences at startup and exposes a
 * static int store and load. Both static methods rely on onCreate having run first, and a missing
 * key loads as 0.
 */
package com.GarviNor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class Prefrence_Master extends Application {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    public void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences("AppUsage", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
    public static void storeInt(String key,int value) {
        prefsEditor.putInt(key,value).apply();
    }

    public static int loadInt(String key) {
        return prefs.getInt(key,0);
    }

}
