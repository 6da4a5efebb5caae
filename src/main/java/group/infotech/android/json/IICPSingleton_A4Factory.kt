/*
 * Supplies an OkHttpClient: get() casts the resolved dependency to BaseClientProvider, and
 * provideOkHttpClient obtains the client from IICPSingleton.baseHttpClient.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.httpclient.BaseClientProvider
import okhttp3.OkHttpClient

public class IICPSingleton_A4Factory(
  private val httpClientProvider: Provider<*>,
) : Factory<OkHttpClient> {
  /**
   * No client is kept here; each get() resolves the BaseClientProvider and asks IICPSingleton
   * again, so any reuse of one client depends on those calls.
   */
  override fun `get`(): OkHttpClient = provideOkHttpClient(httpClientProvider.get() as
      BaseClientProvider)

  public companion object {
    @JvmStatic
    public fun create(httpClientProvider: Provider<*>): IICPSingleton_A4Factory =
        IICPSingleton_A4Factory(httpClientProvider)

    public fun provideOkHttpClient(provider: BaseClientProvider): OkHttpClient =
        Preconditions.checkNotNull(IICPSingleton.baseHttpClient(provider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
