/*
 * Builds SQLiteSimpleDatabaseImpl for Dagger from four providers: the native handle, the close
 * state, the transaction object and the prepared statement manager. The class is internal, so only
 * code in this module can use it.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory

import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManager
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionImpl

import javax.inject.Provider

internal class SQLiteSimpleDatabaseImpl_Factory(
    private val db: Provider<Long>,
    private val state: Provider<SQLiteSimpleDatabaseState>,
    private val transaction: Provider<SQLiteDatabaseTransactionImpl>,
    private val preparedStatementManager: Provider<SQLiteSimplePreparedStatementManager>,
) : Factory<SQLiteSimpleDatabaseImpl> {

    /**
     * Resolves the providers in constructor order on every call; whether the state, transaction
     * and statement manager are shared between calls is decided by those providers.
     */
    override fun get(): SQLiteSimpleDatabaseImpl =
        newInstance(db.get(), state.get(), transaction.get(), preparedStatementManager.get())

    companion object {
        @JvmStatic
        fun create(
            db: Provider<Long>,
            state: Provider<SQLiteSimpleDatabaseState>,
            transaction: Provider<SQLiteDatabaseTransactionImpl>,
            preparedStatementManager: Provider<SQLiteSimplePreparedStatementManager>,
        ): SQLiteSimpleDatabaseImpl_Factory =
            SQLiteSimpleDatabaseImpl_Factory(db, state, transaction, preparedStatementManager)

        // Skips the providers, for callers that already hold the values.
        fun newInstance(
            db: Long,
            state: SQLiteSimpleDatabaseState,
            transaction: SQLiteDatabaseTransactionImpl,
            preparedStatementManager: SQLiteSimplePreparedStatementManager,
        ): SQLiteSimpleDatabaseImpl =
            SQLiteSimpleDatabaseImpl(db, state, transaction, preparedStatementManager)
    }
}
