package group.infotech.android.sqlite.transaction

import kotlinx.coroutines.withContext

/** Runs [block] in an async transaction: commits when it returns, rolls back and rethrows when it throws. */
suspend fun <T> SQLiteDatabaseTransaction.withTransaction(block: suspend () -> T): T =
    withContext(asyncTransactionContext) {
        beginTransactionAsync()
        try {
            block().also { commitTransactionAsync() }
        } catch (t: Throwable) {
            rollbackTransactionAsync()
            throw t
        }
    }

/** Runs [block] in a transaction of this thread: commits when it returns, rolls back and rethrows when it throws. */
inline fun <T> SQLiteDatabaseTransaction.inTransaction(block: () -> T): T {
    beginTransaction()
    try {
        return block().also { commitTransaction() }
    } catch (t: Throwable) {
        rollbackTransaction()
        throw t
    }
}
