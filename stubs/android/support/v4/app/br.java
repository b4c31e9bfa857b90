package android.support.v4.app;

import android.app.usage.UsageStats;

/**
 * Stand-in for a support-library row holder (obfuscated name br): one package's usage stats.
 */
public class br {
    public UsageStats a;
}
