package group.infotech.mp.backend

import com.belvirel.oek.sg.inspector.appComponent
import com.squareup.moshi.Moshi
import com.typesafe.config.Config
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
import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.auth.oauth2.Oauth2Interceptor
import group.infotech.mp.auth.oauth2.Oauth2TokenManager
import group.infotech.mp.auth.oauth2.Oauth2TokenRepository
import group.infotech.mp.stand.StandConfiguration
import group.infotech.mp.stand.StandManagerImpl
import group.infotech.mp.stand.baseurl.BaseUrlBuilder
import group.infotech.mp.stand.baseurl.StandBaseUrlManagerImpl
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: the login half, with the app's component's settings, Moshi, OAuth2 feature and token repository; the parts
 * that reach a stand are wired here, as the component wires them, on one stand, "local", at [server] ([stand] overrides
 * its settings, as the built-in stands do): the app's HTTP client with the OAuth2 interceptor, the device API and the
 * accounts authenticator on it; tokens kept in [kv].
 */
class TestMpBackend(server: MockWebServer, kv: KeyValueStorage, stand: Map<String, Any> = emptyMap()) {
    private val ctx = RuntimeEnvironment.getApplication()
    private val c = appComponent()
    val config = c.a0Provider2.get() as Config
    /**
     * The server root is added after [stand]'s entries, so baseUrl always points at the server
     * whatever the overrides say.
     */
    val stands = StandBaseUrlManagerImpl(BaseUrlBuilder(), StandManagerImpl(
        config, StandConfiguration(mapOf("local" to ConfigFactory.parseMap(stand + ("baseUrl" to server.url("/").toString())))), kv,
    ))
    private val moshi = (c.a6Provider.get() as Moshi).also { JSON.INSTANCE.moshi = it } // as MoshiInitializer does at start
    /**
     * lateinit breaks the cycle between the interceptor and the token manager. The lambda reads it
     * only when a request runs, after the assignment below.
     */
    private lateinit var tokenManager: Oauth2TokenManager
    val client = BaseClientProvider(
        ctx, emptySet(), emptyMap(), setOf(Oauth2Interceptor({ tokenManager }, { error("no login manager") })), emptyMap(),
        c.httpClientConfigProvider.get() as HttpClientConfig,
    ).get()
    /**
     * Retrofit uses the same client, so device API calls go through the OAuth2 interceptor.
     */
    val retrofit = BaseRetrofitProvider(moshi, client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get()
    val api = MpBackendDeviceApiProvider(stands, retrofit, client).get()
    private val accounts = c.accountsConfigurationProvider.get() as AccountsConfiguration
    /**
     * The manager is stored in tokenManager here, before any request can reach the interceptor.
     */
    val tokens = Oauth2TokenManager(
        c.oauth2FeatureProvider.get() as Oauth2Feature,
        mapOf("accounts" to AccountsAuthenticator(
            CodeFlowBuilder(ctx, accounts, stands), CodeFlowApiProvider(stands, retrofit, client).get(), { accounts }, { api },
        )),
        c.oauth2TokenRepositoryProvider.get() as Oauth2TokenRepository,
    ).also { tokenManager = it }
}
