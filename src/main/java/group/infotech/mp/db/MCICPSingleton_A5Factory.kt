/*
 * Supplies the SQLiteSimpleDatabase: each get() resolves an MpDatabaseProvider and hands it to
 * underlyingDatabase on MCICPSingleton.INSTANCE, rejecting a null result.
 */
package group.infotech.mp.db

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabase

class MCICPSingleton_A5Factory(provider: Provider<MpDatabaseProvider>) : Factory<SQLiteSimpleDatabase> {
    private val provider: Provider<MpDatabaseProvider>

    init {
        this.provider = provider
    }

    override fun get(): SQLiteSimpleDatabase {
        return a5(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<MpDatabaseProvider>): MCICPSingleton_A5Factory {
            return MCICPSingleton_A5Factory(provider)
        }

        /**
         * Can be called directly with an MpDatabaseProvider already in hand, skipping the Provider
         * indirection; a null from the module method becomes a NullPointerException carrying the
         * message below.
         */
        fun a5(provider: MpDatabaseProvider): SQLiteSimpleDatabase {
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.underlyingDatabase(provider),
                "Cannot return null from a non-@Nullable @Provides method"
            ) as SQLiteSimpleDatabase
        }
    }
}
