package group.infotech.mp.config.notificationpush.di;

import android.content.Context;

public abstract class NotificationComponentKt {
    /** Resolves the component exposed by the application context as a system service. */
    @org.jetbrains.annotations.NotNull
    public static final NotificationComponent getDi(@org.jetbrains.annotations.NotNull
    Context context) {
        return context.getApplicationContext().getSystemService(NotificationComponent.class);
    }
}
