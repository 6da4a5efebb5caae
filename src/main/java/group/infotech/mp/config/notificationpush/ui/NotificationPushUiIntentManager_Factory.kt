/*
 * Dagger Factory for NotificationPushUiIntentManager. Each get() takes a Context and a
 * NotificationPushIntentManager from their providers and passes them to newInstance, so every call
 * returns a new manager.
 */
package group.infotech.mp.config.notificationpush.ui

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.notificationpush.NotificationPushIntentManager

public class NotificationPushUiIntentManager_Factory(
  public val ctx: Provider<Context>,
  public val notificationPushIntentManager: Provider<NotificationPushIntentManager>,
) : Factory<NotificationPushUiIntentManager> {
  public override fun `get`(): NotificationPushUiIntentManager = newInstance(ctx.get(),
      notificationPushIntentManager.get())

  public companion object {
    // Only stores the providers. Nothing is resolved until get() is called.
    @JvmStatic
    public fun create(ctx: Provider<Context>,
        notificationPushIntentManager: Provider<NotificationPushIntentManager>):
        NotificationPushUiIntentManager_Factory = NotificationPushUiIntentManager_Factory(ctx,
        notificationPushIntentManager)

    // Builds the manager directly from already resolved dependencies, without going through
    // providers.
    @JvmStatic
    public fun newInstance(ctx: Context, notificationPushIntentManager: NotificationPushIntentManager):
        NotificationPushUiIntentManager =
        NotificationPushUiIntentManager(ctx, notificationPushIntentManager)
  }
}
