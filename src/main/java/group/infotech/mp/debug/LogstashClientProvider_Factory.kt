/*
 * Supplies LogstashClientProvider instances to Dagger by fetching an OkHttpClient from its
 * provider and passing it to the constructor.
 */
package group.infotech.mp.debug

import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

class LogstashClientProvider_Factory(
  private val client: Provider<OkHttpClient>
) : Factory<LogstashClientProvider> {
  /**
   * The client is fetched again on every get() call, and a new LogstashClientProvider is returned
   * each time.
   */
  override fun get(): LogstashClientProvider = newInstance(client.get())

  companion object {
    @JvmStatic
    fun create(client: Provider<OkHttpClient>): LogstashClientProvider_Factory =
        LogstashClientProvider_Factory(client)

    fun newInstance(client: OkHttpClient): LogstashClientProvider = LogstashClientProvider(client)
  }
}
