/*
 * Supplies an OkHttpClient for injection. It takes a FilestorageConfig from its provider and
 * passes it to MIICPSingleton.INSTANCE.provideDownloadClient, and a null result raises a
 * NullPointerException.
 */
package group.infotech.mp.infr

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.filestorage.FilestorageConfig
import okhttp3.OkHttpClient

internal class MIICPSingleton_A1Factory private constructor(private val fcProvider: Provider<FilestorageConfig>) :
        Factory<OkHttpClient> {
    /**
     * Nothing is cached here: each get asks the provider and the singleton again.
     */
    override fun get(): OkHttpClient {
        return a1(fcProvider.get())
    }
    companion object {
        fun a1(fc: FilestorageConfig): OkHttpClient {
            return Preconditions.checkNotNull(
                    MIICPSingleton.INSTANCE.provideDownloadClient(fc),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }

        @JvmStatic
        fun create(fcProvider: Provider<FilestorageConfig>): MIICPSingleton_A1Factory =
                MIICPSingleton_A1Factory(fcProvider)
    }
}
