/*
 * Builds MpBackendDeviceApiProvider from providers of the stand base URL manager, Retrofit and the
 * OkHttp client. create stores the providers; newInstance takes resolved values and calls the
 * constructor directly.
 */
package group.infotech.mp.backend

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.stand.StandBaseUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class MpBackendDeviceApiProvider_Factory(
  standBaseUrlManager: Provider<StandBaseUrlManager>,
  retrofit: Provider<Retrofit>,
  client: Provider<OkHttpClient>,
) : Factory<MpBackendDeviceApiProvider> {
  private val standBaseUrlManager: Provider<StandBaseUrlManager> = standBaseUrlManager

  private val retrofit: Provider<Retrofit> = retrofit

  private val client: Provider<OkHttpClient> = client

  /**
   * Each call resolves all three providers and constructs a new MpBackendDeviceApiProvider, and
   * that constructor builds a new Retrofit service, so repeated calls repeat that work.
   */
  override fun `get`(): MpBackendDeviceApiProvider = newInstance(standBaseUrlManager.get(),
      retrofit.get(), client.get())

  public companion object {
    @JvmStatic
    public fun create(
      standBaseUrlManager: Provider<StandBaseUrlManager>,
      retrofit: Provider<Retrofit>,
      client: Provider<OkHttpClient>,
    ): MpBackendDeviceApiProvider_Factory = MpBackendDeviceApiProvider_Factory(standBaseUrlManager,
        retrofit, client)

    // Because the constructor builds the service immediately, Retrofit and the client must be
    // fully configured before this is called.
    @JvmStatic
    public fun newInstance(
      standBaseUrlManager: StandBaseUrlManager,
      retrofit: Retrofit,
      client: OkHttpClient,
    ): MpBackendDeviceApiProvider = MpBackendDeviceApiProvider(standBaseUrlManager, retrofit,
        client)
  }
}
