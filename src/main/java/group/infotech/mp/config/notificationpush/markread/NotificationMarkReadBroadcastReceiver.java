/*
 * Broadcast receiver that passes each received intent, even a null one, to
 * NotificationMarkReadManager.markReadIntentProcess. It fetches the manager from getDi(context) on
 * every broadcast and keeps no state of its own.
 */
package group.infotech.mp.config.notificationpush.markread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import group.infotech.mp.config.notificationpush.di.NotificationComponentKt;

public final class NotificationMarkReadBroadcastReceiver extends BroadcastReceiver {

    public NotificationMarkReadBroadcastReceiver() {
        super();
    }

    @java.lang.Override
    public void onReceive(@org.jetbrains.annotations.NotNull
    Context context, @org.jetbrains.annotations.Nullable
    Intent intent) {
        NotificationComponentKt.getDi(context).getNotificationMarkReadManager().markReadIntentProcess(intent);
    }
}
