package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar (obfuscated name a), wrapping the framework's:
 * b() hides it.
 */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void b() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
