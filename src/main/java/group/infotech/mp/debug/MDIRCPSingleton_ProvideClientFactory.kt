/*
 * Supplies an OkHttpClient to Dagger. It takes a LogstashClientProvider from its provider and
 * hands it to MDIRCPSingleton.INSTANCE.createHttpClient.
 */
package group.infotech.mp.debug

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

import okhttp3.OkHttpClient

class MDIRCPSingleton_ProvideClientFactory(
  private val logstashProvider: Provider<LogstashClientProvider>
) : Factory<OkHttpClient> {
  override fun get(): OkHttpClient = provideClient(logstashProvider.get())

  companion object {
    @JvmStatic
    fun create(logstashProvider: Provider<LogstashClientProvider>): MDIRCPSingleton_ProvideClientFactory =
        MDIRCPSingleton_ProvideClientFactory(logstashProvider)

    fun provideClient(logstashProvider: LogstashClientProvider): OkHttpClient =
        Preconditions.checkNotNull(MDIRCPSingleton.INSTANCE.createHttpClient(logstashProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
