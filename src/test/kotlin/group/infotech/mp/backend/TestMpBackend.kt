package group.infotech.mp.backend

import com.squareup.moshi.Moshi
import com.typesafe.config.ConfigFactory
import group.infotech.android.httpclient.BaseClientProvider
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.httpclient.HttpClientConfig
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter
import group.infotech.android.json.JSON
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.accounts.AccountsAuthenticator
import group.infotech.mp.accounts.AccountsConfiguration
import group.infotech.mp.accounts.CodeFlowApiProvider
import group.infotech.mp.accounts.CodeFlowBuilder
import group.infotech.mp.app.runtime.ConfigProvider
import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.auth.oauth2.Oauth2Interceptor
import group.infotech.mp.auth.oauth2.Oauth2TokenManager
import group.infotech.mp.auth.oauth2.Oauth2TokenRepository
import group.infotech.mp.feature.FeatureManagerImpl
import group.infotech.mp.stand.StandConfiguration
import group.infotech.mp.stand.StandManagerImpl
import group.infotech.mp.stand.baseurl.BaseUrlBuilder
import group.infotech.mp.stand.baseurl.StandBaseUrlManagerImpl
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: the login half as DaggerApp_Component wires it (the app's component is not in the build yet). The built-in
 * application config with one stand, "local", at [server] ([stand] overrides its settings, as the built-in stands do); the
 * app's HTTP client with the OAuth2 interceptor; the device API and the accounts authenticator on it; tokens kept in [kv].
 */
class TestMpBackend(server: MockWebServer, kv: KeyValueStorage, stand: Map<String, Any> = emptyMap()) {
    private val ctx = RuntimeEnvironment.getApplication()
    val config = ConfigProvider().loadConfig()
    val stands = StandBaseUrlManagerImpl(BaseUrlBuilder(), StandManagerImpl(
        config, StandConfiguration(mapOf("local" to ConfigFactory.parseMap(stand + ("baseUrl" to server.url("/").toString())))), kv,
    ))
    private val moshi = Moshi.Builder().build().also { JSON.INSTANCE.moshi = it } // as MoshiInitializer does at start
    private lateinit var tokenManager: Oauth2TokenManager
    val client = BaseClientProvider(
        ctx, emptySet(), emptyMap(), setOf(Oauth2Interceptor({ tokenManager }, { error("no login manager") })), emptyMap(), HttpClientConfig(config),
    ).get()
    val retrofit = BaseRetrofitProvider(moshi, client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get()
    val api = MpBackendDeviceApiProvider(stands, retrofit, client).get()
    val tokens = Oauth2TokenManager(
        Oauth2Feature(FeatureManagerImpl(kv)),
        mapOf("accounts" to AccountsAuthenticator(
            CodeFlowBuilder(ctx, AccountsConfiguration(config), stands), CodeFlowApiProvider(stands, retrofit, client).get(),
            { AccountsConfiguration(config) }, { api },
        )),
        Oauth2TokenRepository(kv),
    ).also { tokenManager = it }
}
