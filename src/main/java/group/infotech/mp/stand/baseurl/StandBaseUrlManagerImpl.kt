/*
 * Builds URLs for the current stand or for every stand by passing a mapper's URL and the stand's
 * BaseUrlConfiguration to BaseUrlBuilder. StandManager calls are delegated to the given
 * StandManagerImpl, whose internal config lookup and result caching it uses. Built URLs are reused
 * by base URL and requested URL.
 */
package group.infotech.mp.stand.baseurl

import com.typesafe.config.Config
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.StandManager
import group.infotech.mp.stand.StandManagerImpl

public class StandBaseUrlManagerImpl(
    private val baseUrlBuilder: BaseUrlBuilder, private val standManager: StandManagerImpl
) : StandBaseUrlManager, StandManager by standManager {

    /**
     * Not keyed by stand, so two stands with the same base URL and requested URL share one entry.
     */
    private val urlCache = hashMapOf<Pair<Any?, String>, String>()

    override fun asAbsoluteOrAppendToStandsBaseUrls(function: (Config) -> String): Map<String, String> {
        // Keyed by stand code, each value built from that stand's merged config rather than the
        // current stand's.
        return standManager.getStandsConfigs().mapValues { (_, standConfig) ->
            asAbsoluteOrAppendToCurrentStandBaseUrl(function, standConfig)
        }
    }

    override fun asAbsoluteOrAppendToStandBaseUrl(function: (Config) -> String): String {
        val currentStandConfig = standManager.getStandConfig(standManager.currentStand)
        return asAbsoluteOrAppendToCurrentStandBaseUrl(function, currentStandConfig)
    }

    fun asAbsoluteOrAppendToCurrentStandBaseUrl(
        function: (Config) -> String, currentStandConfig: Config
    ): String {
        // A constructor reference captures nothing, so this result is cached per stand config.
        val standBaseUrlConfig = standManager.getStandConfiguration(
            ::BaseUrlConfiguration, currentStandConfig
        ) as BaseUrlConfiguration

        val absoluteUrl = standManager.getStandConfiguration(function, currentStandConfig) as String
        // Cache key combines the base url and the requested url
        val cacheKey = Pair<Any?, String>(standBaseUrlConfig.baseUrl, absoluteUrl)
        // The builder runs only when this base URL and requested URL pair is not yet cached.
        return urlCache.getOrPut(cacheKey) {
            baseUrlBuilder.asAbsoluteOrAppendToBaseUrl(
                absoluteUrl,
                standBaseUrlConfig
            )
        }
    }
}
