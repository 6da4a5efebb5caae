/*
 * Ties config storage to the login cycle. On login it reports progress, wipes stored configs and
 * fetches the full set from the backend; on logout it wipes them again. The response is streamed
 * straight into ConfigStorage.setConfigs.
 */
package group.infotech.mp.configs

import com.typesafe.config.Config
import group.infotech.android.debugflags.DebugFlags
import group.infotech.mp.backend.api.MpBackendDeviceApi
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep
import javax.inject.Provider

public class ConfigsRemoteManager(
    private val config: Config,
    private val mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
    private val storage: ConfigStorage,
) : LogoutStep, LoginStep {
    override suspend fun onLogin(context: LoginContext) {
        context.reportProgress("Загрузка конфигураций")
        storage.clear()
        reloadConfigs()
    }

    public suspend fun reloadConfigs() {
        // The API comes from its provider on each reload, and the second argument is true in debug
        // builds and null otherwise.
        val response = mpBackendDeviceApi.get().configs(
            config.getString("mp-configs.applicationId"),
            if (DebugFlags.DEBUG) true else null,
        )
        // request(3) needs at least three bytes available; a shorter body throws LoginException
        // before setConfigs is reached.
        if (!response.request(3)) {
            throw LoginException("Не найдены конфигурации на сервере приложения", null)
        }
        storage.setConfigs(response)
    }

    override fun onLogout() {
        storage.clear()
    }
}
