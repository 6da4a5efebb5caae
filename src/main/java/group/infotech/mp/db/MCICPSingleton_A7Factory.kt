/*
 * Supplies the Database type from the entity.sync.status package: each get() resolves an
 * EntitySyncDatabase and passes it to syncStatusDatabase on MCICPSingleton.INSTANCE, returning the
 * non-null result cast to Database.
 */
package group.infotech.mp.db

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.entity.sync.status.Database
import group.infotech.mp.entitysyncstatus.EntitySyncDatabase

class MCICPSingleton_A7Factory(provider: Provider<EntitySyncDatabase>) : Factory<Database> {
    /**
     * Same EntitySyncDatabase type as the constructor parameter, written with its full package
     * name.
     */
    private val provider: Provider<group.infotech.mp.entitysyncstatus.EntitySyncDatabase>

    init {
        this.provider = provider
    }

    override fun get(): Database {
        return a7(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<EntitySyncDatabase>): MCICPSingleton_A7Factory {
            return MCICPSingleton_A7Factory(provider)
        }

        fun a7(database: EntitySyncDatabase): Database {
            // A null result throws NullPointerException with the message below; nothing is stored
            // between calls.
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.syncStatusDatabase(database),
                "Cannot return null from a non-@Nullable @Provides method"
            ) as Database
        }
    }
}
