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
