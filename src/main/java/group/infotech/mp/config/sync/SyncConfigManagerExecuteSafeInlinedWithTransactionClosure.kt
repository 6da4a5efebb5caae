/*
 * Marks a sync context's entities PROCESSING inside one SQLite transaction, run as a suspend block
 * whose coroutine scope argument goes unused.
 */
package group.infotech.mp.config.sync

import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import kotlinx.coroutines.CoroutineScope

internal class SyncConfigManagerExecuteSafeInlinedWithTransactionClosure(private val transaction: SQLiteDatabaseTransaction, private val manager: SyncConfigManager, private val context: SyncContext) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    transaction.beginTransactionAsync()
    try {
      manager.updateStatuses(context, EntitySyncStatus.PROCESSING)
      transaction.commitTransactionAsync()
    } catch (err: Throwable) {
      // Rolling back before rethrowing discards the partial status update while the caller still
      // receives the original error.
      transaction.rollbackTransactionAsync()
      throw err
    }
  }
}
