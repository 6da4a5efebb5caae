/*
 * A Dagger factory that builds an HttpRequestClientProvider from an injected Retrofit Provider.
 */
package group.infotech.mp.config.request

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit

public class HttpRequestClientProvider_Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<HttpRequestClientProvider> {
  /**
   * Each call fetches a Retrofit instance from the provider and wraps it in a new
   * HttpRequestClientProvider, and nothing is cached here.
   */
  public override fun `get`(): HttpRequestClientProvider = newInstance(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): HttpRequestClientProvider_Factory =
        HttpRequestClientProvider_Factory(retrofit)

    // Builds the client provider straight from a Retrofit instance, skipping the Provider lookup.
    public fun newInstance(retrofit: Retrofit): HttpRequestClientProvider =
        HttpRequestClientProvider(retrofit)
  }
}
