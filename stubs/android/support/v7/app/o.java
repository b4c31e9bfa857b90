package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class (obfuscated name o): a plain framework
 * Activity whose c() gives the action bar.
 */
public class o extends Activity {

    public a c() {
        return new a(getActionBar());
    }
}
