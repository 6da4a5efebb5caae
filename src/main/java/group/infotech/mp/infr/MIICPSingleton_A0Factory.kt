/*
 * Supplies an OkHttpClient for dependency injection. On every get it reads a FilestorageConfig
 * from its provider and passes it to MIICPSingleton.INSTANCE.provideUploadClient. A null result
 * becomes a NullPointerException carrying the given message.
 */
package group.infotech.mp.infr

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.filestorage.FilestorageConfig
import okhttp3.OkHttpClient

internal class MIICPSingleton_A0Factory private constructor(private val fcProvider: Provider<FilestorageConfig>) :
  Factory<OkHttpClient> {
  override fun get(): OkHttpClient {
    return a0(fcProvider.get())
  }
  companion object {
    fun a0(fc: FilestorageConfig): OkHttpClient {
      return Preconditions.checkNotNull(
            MIICPSingleton.INSTANCE.provideUploadClient(fc),
      "Cannot return null from a non-@Nullable @Provides method"
          )
    }

    @JvmStatic
    fun create(fcProvider: Provider<FilestorageConfig>): MIICPSingleton_A0Factory =
        MIICPSingleton_A0Factory(fcProvider)
  }
}
