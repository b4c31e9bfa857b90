package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Stand-in for the support library's notification builder (obfuscated name bt), built on the
 * framework's Notification.Builder.
 */
public class bt {
    private final Notification.Builder builder;

    public bt(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bt a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Ongoing. */
    public bt a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** Auto-cancel. */
    public bt b(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Priority. */
    public bt b(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** Content intent. */
    public bt a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Content view. */
    public bt a(RemoteViews views) {
        builder.setContent(views);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
