/*
 * Dagger factory for SQLiteSimplePreparedStatementLruCache; it combines the database
 * configuration, which carries preparedStatementCacheSize, with the statement factory.
 */
package group.infotech.android.sqlite

import dagger.internal.Factory

import javax.inject.Provider

class SQLiteSimplePreparedStatementLruCache_Factory(
    private val config: Provider<SQLiteSimpleConfiguration>,
    private val factory: Provider<SQLiteSimplePreparedStatementFactory>,
) : Factory<SQLiteSimplePreparedStatementLruCache> {

    /**
     * Resolves both providers on every call, so each get builds a separate cache; the
     * configuration comes first, matching the constructor.
     */
    override fun get(): SQLiteSimplePreparedStatementLruCache = newInstance(config.get(), factory.get())

    companion object {
        @JvmStatic
        fun create(
            config: Provider<SQLiteSimpleConfiguration>,
            factory: Provider<SQLiteSimplePreparedStatementFactory>,
        ): SQLiteSimplePreparedStatementLruCache_Factory =
            SQLiteSimplePreparedStatementLruCache_Factory(config, factory)

        fun newInstance(
            config: SQLiteSimpleConfiguration,
            factory: SQLiteSimplePreparedStatementFactory,
        ): SQLiteSimplePreparedStatementLruCache = SQLiteSimplePreparedStatementLruCache(config, factory)
    }
}
