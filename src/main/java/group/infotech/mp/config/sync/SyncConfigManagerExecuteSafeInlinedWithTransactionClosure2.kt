/*
 * Applies a sync context's result in one SQLite transaction: runs its request, when present,
 * through the request container manager, recalculates each listed item in iteration order, then
 * marks the statuses DONE. It commits only if every step succeeds; any throw rolls back and is
 * rethrown.
 */
package group.infotech.mp.config.sync

import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction
import group.infotech.mp.context.toMpContext
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import kotlinx.coroutines.CoroutineScope

internal class SyncConfigManagerExecuteSafeInlinedWithTransactionClosure2(private val transaction: SQLiteDatabaseTransaction, private val context: SyncContext, private val manager: SyncConfigManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    transaction.beginTransactionAsync()
    try {
      val request = context.request
      // A null request or null recalculate list skips that step, so a context with neither only
      // sets DONE.
      if (request != null) {
        manager.requestContainerManager.execute(request, context.context.toMpContext())
      }
      val recalculate = context.recalculate
      if (recalculate != null) {
        val iterator = recalculate.iterator()
        while (iterator.hasNext()) {
          val item = iterator.next()
          manager.recalculateManager.recalculate(item, context.context.toMpContext())
        }
      }
      // DONE is written last, so the statuses change only after the request and every
      // recalculation finish without throwing.
      manager.updateStatuses(context, EntitySyncStatus.DONE)
      transaction.commitTransactionAsync()
    } catch (err: Throwable) {
      transaction.rollbackTransactionAsync()
      throw err
    }
  }
}
