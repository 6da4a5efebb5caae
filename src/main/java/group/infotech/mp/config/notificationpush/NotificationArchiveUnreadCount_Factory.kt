package group.infotech.mp.config.notificationpush

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.requestcontainer.RequestContainerManager

import kotlinx.coroutines.CoroutineScope

public class NotificationArchiveUnreadCount_Factory(
  private val appScope: Provider<CoroutineScope>,
  private val requestContainerManager: Provider<RequestContainerManager>,
) : Factory<NotificationArchiveUnreadCount> {
  public override fun `get`(): NotificationArchiveUnreadCount = newInstance(appScope.get(),
      requestContainerManager.get())

  public companion object {
    @JvmStatic
    public fun create(
      appScope: Provider<CoroutineScope>,
      requestContainerManager: Provider<RequestContainerManager>,
    ): NotificationArchiveUnreadCount_Factory = NotificationArchiveUnreadCount_Factory(appScope,
        requestContainerManager)

    public fun newInstance(appScope: CoroutineScope,
        requestContainerManager: RequestContainerManager): NotificationArchiveUnreadCount =
        NotificationArchiveUnreadCount(appScope, requestContainerManager)
  }
}
