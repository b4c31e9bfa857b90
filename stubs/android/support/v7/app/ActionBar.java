package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar, wrapping the framework's: hide() hides it.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
