package android.support.v4.app;

import android.app.usage.UsageStats;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for a support-library row holder (obfuscated name bp): a package's usage stats, icon
 * and label.
 */
public class bp {
    public UsageStats a;
    public Drawable b;
    public String c;
}
