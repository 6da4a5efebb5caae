/*
 * Builds full service URLs by pairing the current stand's base URL with per-service settings read
 * from config storage under the service config type. buildServiceUrl only delegates to the builder
 * created at construction.
 */
package group.infotech.mp.config.service

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.service.url.builder.ServiceConfig
import group.infotech.mp.config.service.url.builder.ServiceUrlBuilder
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.getCurrentStandBaseUrl

public class ServiceConfigManager(
    private val standBaseUrlManager: StandBaseUrlManager,
    private val configStorage: ConfigStorage
) {

    private val configExtractor = configStorage.extracter(ConfigType.service, ServiceConfig::class.java)

    /**
     * The base URL is passed as a function reference to the stand manager rather than as a fixed
     * string.
     */
    val serviceUrlBuilder = ServiceUrlBuilder(
        baseUrlProvider = standBaseUrlManager::getCurrentStandBaseUrl,
        serviceConfigRepository = object : ServiceUrlBuilder.ServiceConfigRepository {
            // The extractor's result is cast here, so a value of another type stored under that
            // key throws ClassCastException.
            override fun getConfig(key: String): ServiceConfig = configExtractor.getConfig(key) as ServiceConfig
        },
        internalUrls = emptyMap()
    )

    fun buildServiceUrl(serviceName: String): String = serviceUrlBuilder.buildServiceUrl(serviceName)

    companion object

}
