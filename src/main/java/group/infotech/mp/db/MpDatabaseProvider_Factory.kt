/*
 * Builds MpDatabaseProvider instances for dependency injection from two Providers that it stores
 * unresolved. Every get() goes through newInstance and creates a fresh MpDatabaseProvider. Because
 * that constructor opens the database, each call opens another one, and this class does no
 * caching.
 */
package group.infotech.mp.db

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabaseFactory

class MpDatabaseProvider_Factory(
    private val dynamicAdapter: Provider<JsonAdapter<Any>>,
    private val sqLiteSimpleDatabaseFactory: Provider<SQLiteSimpleDatabaseFactory>
) : Factory<MpDatabaseProvider> {
    override fun get(): MpDatabaseProvider {
        return newInstance(dynamicAdapter, sqLiteSimpleDatabaseFactory)
    }

    companion object {
        @JvmStatic
        fun create(
            dynamicAdapter: Provider<JsonAdapter<Any>>,
            sqLiteSimpleDatabaseFactory: Provider<SQLiteSimpleDatabaseFactory>
        ): MpDatabaseProvider_Factory {
            return MpDatabaseProvider_Factory(
                dynamicAdapter,
                sqLiteSimpleDatabaseFactory
            )
        }

        /**
         * The Providers are handed over as they are, and MpDatabaseProvider resolves them in its
         * own constructor.
         */
        fun newInstance(
            dynamicAdapter: Provider<JsonAdapter<Any>>,
            sqLiteSimpleDatabaseFactory: Provider<SQLiteSimpleDatabaseFactory>
        ): MpDatabaseProvider {
            return MpDatabaseProvider(dynamicAdapter, sqLiteSimpleDatabaseFactory)
        }
    }
}
