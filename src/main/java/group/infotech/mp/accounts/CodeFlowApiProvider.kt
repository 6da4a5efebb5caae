/*
 * Supplies one CodeFlowApi built when the provider is constructed: the injected Retrofit is copied
 * with an interceptor whose base URL comes from the stand base URL manager, fed by
 * CodeFlowConfiguration's url. Every get returns that same instance.
 */
package group.infotech.mp.accounts

import com.typesafe.config.Config
import com.typesafe.config.ConfigObject
import group.infotech.android.httpclient.RetrofitDynamicUrlInterceptor.Companion.addDynamicUrlInterceptor
import group.infotech.mp.stand.StandBaseUrlManager
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

public class CodeFlowApiProvider @Inject constructor(
    standBaseUrlManager: StandBaseUrlManager,
    retrofit: Retrofit,
    client: OkHttpClient,
) : Provider<CodeFlowApi> {

    private val api = retrofit.newBuilder()
        .addDynamicUrlInterceptor(client) { standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { CodeFlowConfiguration(it).url } }
        .build()
        .create<CodeFlowApi>()

    public override fun get(): CodeFlowApi = api

    private class CodeFlowConfiguration(val url: String) {

        /**
         * Reads the code-flow object; a missing key makes Typesafe Config throw, so construction
         * fails.
         */
        constructor(config: Config) : this(config.getObject("code-flow"))

        constructor(`object`: ConfigObject) : this(`object`.toConfig().getString("url"))
    }
}
