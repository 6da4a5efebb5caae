package group.infotech.mp.config.notificationpush

import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.requestcontainer.RequestContainer
import group.infotech.mp.requestcontainer.RequestContainerManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class NotificationArchiveUnreadCount(
  private val appScope: CoroutineScope,
  private val requestContainerManager: RequestContainerManager,
) {
  private val log: Logger = LoggerFactory.getLogger(NotificationArchiveUnreadCount::class.java)

  public fun refreshUnreadCount() {
    appScope.launch {
      try {
        requestContainerManager.execute(RequestContainer.requestchain("NotificationArchiveUnreadCount"),
            EmptyMpContext)
      } catch (e: Throwable) {
        if (e !is CancellationException) {
          log.error(e.message, e)
        }
      }
    }
  }
}
