package com.GarviNor;

import android.app.usage.UsageStats;
import android.graphics.drawable.Drawable;

/**
 * One row of the app list: a package's usage stats, icon and label.
 */
public class AppItem {
    public UsageStats usageStats;
    public Drawable icon;
    public String label;
}
