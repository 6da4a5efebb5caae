/*
 * Marks a sync context's entities ENQUEUED inside one SQLite transaction while a worker is
 * scheduled; a failed update is rolled back and rethrown.
 */
package group.infotech.mp.config.sync

import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import kotlinx.coroutines.CoroutineScope

internal class SyncConfigManagerScheduleWorkerInlinedWithTransactionClosure(private val transaction: SQLiteDatabaseTransaction, private val manager: SyncConfigManager, private val syncContext: SyncContext) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    transaction.beginTransactionAsync()
    try {
      manager.updateStatuses(syncContext, EntitySyncStatus.ENQUEUED)
      transaction.commitTransactionAsync()
    } catch (err: Throwable) {
      // Rethrowing after rollback lets the caller see the failure rather than a silently missing
      // ENQUEUED status.
      transaction.rollbackTransactionAsync()
      throw err
    }
  }
}
