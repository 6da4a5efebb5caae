/*
 * Runs a producer inside a database transaction from a coroutine. The transaction is begun, the
 * producer runs, and on success the transaction is committed before the result is returned. Any
 * throwable rolls it back.
 */
package group.infotech.mp.screen.router

import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction
import kotlinx.coroutines.CoroutineScope

internal class ScreenRouterImplEnqueueTransitionInvokeSuspendInlinedWithTransactionClosure1x1<T>(
    private val transaction: SQLiteDatabaseTransaction,
    private val transitionProducer: () -> T
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(p1: CoroutineScope): T {
        transaction.beginTransactionAsync()
        try {
            transaction as SQLiteSimpleDatabase
            val result = transitionProducer()
            transaction.commitTransactionAsync()
            return result
        } catch (thr: Throwable) {
            transaction.rollbackTransactionAsync()
            // Rethrowing after rollback lets the caller see the original failure.
            throw thr
        }
    }
}
