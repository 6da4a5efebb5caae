/*
 * Supplies a Moshi JsonAdapter.Factory produced by requestContainerAdapterFactory on
 * MCICPSingleton.INSTANCE from a RequestContainerAdapterProvider. Each get() resolves that
 * provider again and calls the module method again, rejecting null.
 */
package group.infotech.mp.db

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.requestcontainer.RequestContainerAdapterProvider

class MCICPSingleton_A9Factory(provider: Provider<RequestContainerAdapterProvider>) :
    Factory<JsonAdapter.Factory> {
    private val provider: Provider<RequestContainerAdapterProvider>

    init {
        this.provider = provider
    }

    override fun get(): JsonAdapter.Factory {
        return a9(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<RequestContainerAdapterProvider>): MCICPSingleton_A9Factory {
            return MCICPSingleton_A9Factory(provider)
        }

        /**
         * The cast to JsonAdapter.Factory comes after checkNotNull because that check is declared
         * on Any; a null fails before the cast with a NullPointerException.
         */
        fun a9(provider: RequestContainerAdapterProvider): JsonAdapter.Factory {
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.requestContainerAdapterFactory(provider),
                "Cannot return null from a non-@Nullable @Provides method"
            ) as JsonAdapter.Factory
        }
    }
}
