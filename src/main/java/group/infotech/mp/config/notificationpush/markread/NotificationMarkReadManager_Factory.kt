/*
 * Supplies NotificationMarkReadManager instances through Dagger's Factory contract. create stores
 * the four providers, get resolves some of them, and newInstance calls the constructor.
 */
package group.infotech.mp.config.notificationpush.markread

import android.content.Context
import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.notificationpush.NotificationPushIntentManager

class NotificationMarkReadManager_Factory private constructor(
  private val ctx: Provider<Context>,
  private val wm: Provider<WorkManager>,
  private val workerInputManager: Provider<WorkerInputManager>,
  private val notificationPushIntentManager: Provider<NotificationPushIntentManager>,
) : Factory<NotificationMarkReadManager> {

  /**
   * Only ctx and notificationPushIntentManager are resolved here. The manager receives wm and
   * workerInputManager as providers, so they are first resolved when markRead calls get().
   */
  override fun get(): NotificationMarkReadManager =
    newInstance(ctx.get(), wm, workerInputManager, notificationPushIntentManager.get())

  companion object {
    @JvmStatic
    fun create(
      ctx: Provider<Context>,
      wm: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>,
      notificationPushIntentManager: Provider<NotificationPushIntentManager>,
    ): NotificationMarkReadManager_Factory =
      NotificationMarkReadManager_Factory(ctx, wm, workerInputManager, notificationPushIntentManager)

    // Builds a manager directly from already-resolved values, with no provider lookup apart from
    // the two it passes through.
    fun newInstance(
      ctx: Context,
      wm: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>,
      notificationPushIntentManager: NotificationPushIntentManager,
    ): NotificationMarkReadManager =
      NotificationMarkReadManager(ctx, wm, workerInputManager, notificationPushIntentManager)
  }
}
