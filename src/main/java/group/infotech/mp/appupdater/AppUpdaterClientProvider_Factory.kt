/*
 * Dagger factory for AppUpdaterClientProvider: create wraps a provider of the base OkHttpClient,
 * and get hands a client from it to the constructor.
 */
package group.infotech.mp.appupdater

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient

class AppUpdaterClientProvider_Factory private constructor(
  private val client: Provider<OkHttpClient>,
) : Factory<AppUpdaterClientProvider> {

  /**
   * The client is fetched again on each call, so whether instances are shared depends on how the
   * wrapped provider is scoped.
   */
  override fun get(): AppUpdaterClientProvider = newInstance(client.get())

  companion object {
    @JvmStatic
    fun create(client: Provider<OkHttpClient>): AppUpdaterClientProvider_Factory =
      AppUpdaterClientProvider_Factory(client)

    fun newInstance(client: OkHttpClient): AppUpdaterClientProvider = AppUpdaterClientProvider(client)
  }
}
