/*
 * Broadcast receiver whose onReceive only reads DebugFlags' DEBUG value and discards it, leaving
 * context and intent unused.
 */
package group.infotech.mp.config.notificationpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import group.infotech.android.debugflags.DebugFlags;

public final class NotificationPushTestReceiver extends BroadcastReceiver {

    public NotificationPushTestReceiver() {
        super();
    }

    @java.lang.Override
    public void onReceive(@org.jetbrains.annotations.Nullable
    Context context, @org.jetbrains.annotations.Nullable
    Intent intent) {
        DebugFlags.INSTANCE.getDEBUG();
    }
}
