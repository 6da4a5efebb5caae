/*
 * Dagger factory that builds a SQLiteDatabaseTransactionImpl from a Provider of Number, narrowing
 * the value to Long.
 */
package group.infotech.android.sqlite.transaction

import dagger.internal.Factory
import javax.inject.Provider

public class SQLiteDatabaseTransactionImpl_Factory(
    private val db: Provider<Number>
) : Factory<SQLiteDatabaseTransactionImpl> {
    /**
     * Each get asks the provider again, so every call makes a new instance. A Double of 3.9
     * becomes 3 under toLong.
     */
    override fun `get`(): SQLiteDatabaseTransactionImpl = newInstance(db.get().toLong())

    public companion object {
        @JvmStatic
        public fun create(db: Provider<Number>): SQLiteDatabaseTransactionImpl_Factory =
                SQLiteDatabaseTransactionImpl_Factory(db)

        public fun newInstance(db: Long): SQLiteDatabaseTransactionImpl =
                SQLiteDatabaseTransactionImpl(db)
    }
}
