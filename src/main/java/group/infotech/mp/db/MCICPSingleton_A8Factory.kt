/*
 * Supplies whatever syncSchema on MCICPSingleton.INSTANCE returns for an
 * EntitySyncDatabase.Schema. The factory is typed Factory<Any>, so consumers receive the value as
 * Any and must cast it themselves.
 */
package group.infotech.mp.db

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class MCICPSingleton_A8Factory(provider: Provider<group.infotech.mp.entitysyncstatus.EntitySyncDatabase.Schema>) :
    Factory<Any> {
    private val provider: Provider<group.infotech.mp.entitysyncstatus.EntitySyncDatabase.Schema>

    init {
        this.provider = provider
    }

    override fun get(): Any {
        return a8(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<group.infotech.mp.entitysyncstatus.EntitySyncDatabase.Schema>): MCICPSingleton_A8Factory {
            return MCICPSingleton_A8Factory(provider)
        }

        fun a8(schema: group.infotech.mp.entitysyncstatus.EntitySyncDatabase.Schema): Any {
            // No cast follows checkNotNull, so the static type stays Any; a null still throws
            // NullPointerException with the message below.
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.syncSchema(schema),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
