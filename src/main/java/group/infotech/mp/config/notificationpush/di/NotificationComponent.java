/*
 * Dependency accessor exposing NotificationMarkReadManager; broadcast receivers reach it through
 * getDi(context).
 */
package group.infotech.mp.config.notificationpush.di;

import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager;

public abstract interface NotificationComponent {

    @org.jetbrains.annotations.NotNull
    public abstract NotificationMarkReadManager getNotificationMarkReadManager();
}
