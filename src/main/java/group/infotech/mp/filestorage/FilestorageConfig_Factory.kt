/*
 * Dagger factory that builds FilestorageConfig from providers of an OkHttpClient and a
 * StandBaseUrlManager. create wraps the providers, get resolves both, and newInstance passes them
 * to the constructor in the same order.
 */
package group.infotech.mp.filestorage

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.stand.StandBaseUrlManager
import okhttp3.OkHttpClient

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class FilestorageConfig_Factory private constructor(
  private val client: Provider<OkHttpClient>,
  private val standBaseUrlManager: Provider<StandBaseUrlManager>
) : Factory<FilestorageConfig> {
  /**
   * Resolves the client before the URL manager, and each call yields a new FilestorageConfig.
   */
  public override fun `get`(): FilestorageConfig = newInstance(client.get(),
      standBaseUrlManager.get())

  public companion object {
    @JvmStatic
    public fun create(client: Provider<OkHttpClient>, standBaseUrlManager: Provider<StandBaseUrlManager>):
        FilestorageConfig_Factory = FilestorageConfig_Factory(client, standBaseUrlManager)

    // Usable without providers when both dependencies are already at hand.
    public fun newInstance(client: OkHttpClient, standBaseUrlManager: StandBaseUrlManager):
        FilestorageConfig = FilestorageConfig(client, standBaseUrlManager)
  }
}
