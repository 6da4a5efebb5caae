/*
 * Dagger factory for SQLiteSimplePreparedStatementFactory; get reads the native handle from its
 * Provider on each call and returns a new statement factory bound to that handle.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory

import javax.inject.Provider

class SQLiteSimplePreparedStatementFactory_Factory(
    private val db: Provider<Long>,
) : Factory<SQLiteSimplePreparedStatementFactory> {

    override fun get(): SQLiteSimplePreparedStatementFactory = newInstance(db.get())

    companion object {
        @JvmStatic
        fun create(db: Provider<Long>): SQLiteSimplePreparedStatementFactory_Factory =
            SQLiteSimplePreparedStatementFactory_Factory(db)

        fun newInstance(db: Long): SQLiteSimplePreparedStatementFactory = SQLiteSimplePreparedStatementFactory(db)
    }
}
