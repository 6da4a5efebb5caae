/*
 * Dagger factory for CodeFlowApiProvider that holds providers for the stand base URL manager,
 * Retrofit and OkHttpClient. Each get resolves one value from each provider and passes them to
 * newInstance, so every call builds a new CodeFlowApiProvider and with it a new api.
 */
package group.infotech.mp.accounts

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.stand.StandBaseUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class CodeFlowApiProvider_Factory(
    private val standBaseUrlManager: Provider<StandBaseUrlManager>,
    private val retrofit: Provider<Retrofit>,
    private val client: Provider<OkHttpClient>
) : Factory<CodeFlowApiProvider> {
    public override fun `get`(): CodeFlowApiProvider = newInstance(standBaseUrlManager.get(),
            retrofit.get(), client.get())

    public companion object {
        // Only wraps the providers, and no dependency is resolved until get runs.
        @JvmStatic
        public fun create(
            standBaseUrlManager: Provider<StandBaseUrlManager>,
            retrofit: Provider<Retrofit>,
            client: Provider<OkHttpClient>
        ): CodeFlowApiProvider_Factory = CodeFlowApiProvider_Factory(standBaseUrlManager,
                retrofit, client)

        public fun newInstance(
            standBaseUrlManager: StandBaseUrlManager,
            retrofit: Retrofit,
            client: OkHttpClient
        ): CodeFlowApiProvider = CodeFlowApiProvider(standBaseUrlManager, retrofit, client)
    }
}
