/*
 * Dagger factory for PushServiceApiFactory. create wraps the Retrofit and OkHttpClient providers,
 * and newInstance calls the constructor directly.
 */
package group.infotech.android.pushservice.api

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class PushServiceApiFactory_Factory(
  private val retrofit: Provider<Retrofit>,
  private val client: Provider<OkHttpClient>,
) : Factory<PushServiceApiFactory> {
  /**
   * Resolves both providers on every call, so each get returns a new PushServiceApiFactory.
   */
  override fun `get`(): PushServiceApiFactory = newInstance(retrofit.get(), client.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>, client: Provider<OkHttpClient>):
        PushServiceApiFactory_Factory = PushServiceApiFactory_Factory(retrofit, client)

    @JvmStatic
    public fun newInstance(retrofit: Retrofit, client: OkHttpClient): PushServiceApiFactory =
        PushServiceApiFactory(retrofit, client)
  }
}
