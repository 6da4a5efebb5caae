/*
 * Builds NotificationPushManager for dependency injection from one provider per constructor
 * argument. get resolves all eight providers on every call and forwards the values, in constructor
 * order, to newInstance. Each call therefore yields a new manager with whatever instances the
 * providers return.
 */
package group.infotech.mp.config.notificationpush

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.permission.PermissionService
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager
import group.infotech.mp.config.notificationpush.ui.NotificationPushUiIntentManager
import kotlinx.coroutines.CoroutineScope

/**
 * Each field mirrors one constructor parameter of the manager, including the interceptor map keyed
 * by push code.
 */
public class NotificationPushManager_Factory(
  private val scope: Provider<CoroutineScope>,
  private val permissionService: Provider<PermissionService>,
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>,
  private val ctx: Provider<Context>,
  private val markReadManager: Provider<NotificationMarkReadManager>,
  private val uiIntentManager: Provider<NotificationPushUiIntentManager>,
  private val unreadCount: Provider<NotificationArchiveUnreadCount>,
  private val interceptors: Provider<Map<String, (NotificationPushModel) -> Unit>>,
) : Factory<NotificationPushManager> {
  /**
   * Every provider is asked anew on each call, so this factory caches nothing.
   */
  public override fun `get`(): NotificationPushManager = newInstance(scope.get(), permissionService.get(),
      activityBackgroundManager.get(), ctx.get(), markReadManager.get(), uiIntentManager.get(), unreadCount.get(),
      interceptors.get())

  public companion object {
    // Static for Java callers; it creates the factory without resolving any provider.
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      permissionService: Provider<PermissionService>,
      activityBackgroundManager: Provider<ActivityBackgroundManager>,
      ctx: Provider<Context>,
      markReadManager: Provider<NotificationMarkReadManager>,
      uiIntentManager: Provider<NotificationPushUiIntentManager>,
      unreadCount: Provider<NotificationArchiveUnreadCount>,
      interceptors: Provider<Map<String, (NotificationPushModel) -> Unit>>,
    ): NotificationPushManager_Factory = NotificationPushManager_Factory(scope, permissionService,
        activityBackgroundManager, ctx, markReadManager, uiIntentManager, unreadCount, interceptors)

    // A plain constructor call. A change to the manager's parameters has to be repeated here, in
    // create and in get.
    public fun newInstance(
      scope: CoroutineScope,
      permissionService: PermissionService,
      activityBackgroundManager: ActivityBackgroundManager,
      ctx: Context,
      markReadManager: NotificationMarkReadManager,
      uiIntentManager: NotificationPushUiIntentManager,
      unreadCount: NotificationArchiveUnreadCount,
      interceptors: Map<String, (NotificationPushModel) -> Unit>,
    ): NotificationPushManager = NotificationPushManager(scope, permissionService, activityBackgroundManager, ctx,
        markReadManager, uiIntentManager, unreadCount, interceptors)
  }
}
