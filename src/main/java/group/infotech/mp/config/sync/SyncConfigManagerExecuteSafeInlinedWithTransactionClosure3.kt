/*
 * Records a failed sync in one SQLite transaction by marking the context's statuses ERROR and
 * storing the given error text, committing both together or rolling back both and rethrowing.
 */
package group.infotech.mp.config.sync

import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import kotlinx.coroutines.CoroutineScope

internal class SyncConfigManagerExecuteSafeInlinedWithTransactionClosure3(private val transaction: SQLiteDatabaseTransaction, private val manager: SyncConfigManager, private val context: SyncContext, private val errorText: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    transaction.beginTransactionAsync()
    try {
      manager.updateStatuses(context, EntitySyncStatus.ERROR)
      // Runs after the status update, so the text is stored only if setting ERROR did not throw.
      manager.updateErrors(context, errorText)
      transaction.commitTransactionAsync()
    } catch (err: Throwable) {
      transaction.rollbackTransactionAsync()
      throw err
    }
  }
}
