/*
 * Supplies MpDatabase built by mpDatabase on MCICPSingleton.INSTANCE from an MpDatabaseProvider
 * obtained anew on every get(); the factory keeps no instance of its own.
 */
package group.infotech.mp.db

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class MCICPSingleton_A6Factory(provider: Provider<MpDatabaseProvider>) : Factory<MpDatabase> {
    private val provider: Provider<MpDatabaseProvider>

    init {
        this.provider = provider
    }

    override fun get(): MpDatabase {
        return a6(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<MpDatabaseProvider>): MCICPSingleton_A6Factory {
            return MCICPSingleton_A6Factory(provider)
        }

        fun a6(provider: MpDatabaseProvider): MpDatabase {
            // A null from the module method fails here with a NullPointerException instead of
            // reaching callers.
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.mpDatabase(provider),
                "Cannot return null from a non-@Nullable @Provides method"
            ) as MpDatabase
        }
    }
}
