/*
 * Registers the device with the push service on login and unregisters it on logout. On login it
 * derives the push URL from the stand configuration, builds the push configuration for the current
 * stand and registers it with that URL. A missing configuration entry skips registration entirely.
 */
package group.infotech.mp.push.service

import com.typesafe.config.ConfigException

import group.infotech.android.pushservice.PushServiceConfiguration
import group.infotech.android.pushservice.PushServiceRegistration
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.StandManager

import javax.inject.Inject

class PushManager @Inject constructor(
    private val standManager: StandManager,
    private val standBaseUrlManager: StandBaseUrlManager,
    private val pushRegistration: PushServiceRegistration,
    private val pushServiceConfigurationFactory: PushServiceConfiguration.Factory
) : LoginStep, LogoutStep {
    override suspend fun onLogin(context: LoginContext) {
        // A ConfigException.Missing turns into null, and a null URL from either path returns early
        // without registering.
        val url = try {
            standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { config ->
                pushServiceConfigurationFactory.create(config).url
            }
        } catch (e: ConfigException.Missing) {
            null
        } ?: return
        // The configuration is built again from the stand, and its URL is then replaced with the
        // resolved one before registration.
        val configuration = standManager.getStandConfiguration(pushServiceConfigurationFactory::create).withUrl(
            url
        )
        pushRegistration.register(configuration)
    }

    override fun onLogout() {
        pushRegistration.unregister()
    }
}
