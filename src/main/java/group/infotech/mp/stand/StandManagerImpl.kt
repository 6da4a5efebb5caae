/*
 * Tracks which stand is active, keeping it in key-value storage, and gives out each stand's Config
 * layered over the application config. Reading the current stand falls back to the first
 * configured stand and stores that choice. getStandConfig merges a stand's config with the
 * application config once per stand code and reuses the result. getStandConfiguration then runs a
 * mapper on that config, caching the result by config and function class only when the function
 * object has no instance fields.
 */
package group.infotech.mp.stand

import com.typesafe.config.Config
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import java.lang.reflect.Modifier

public class StandManagerImpl(
    private val applicationConfig: Config, private val stand: StandConfiguration,
    storage: KeyValueStorage
) : StandManager {

    /**
     * Stored under the "current_stand" key and null until a stand is set or chosen by
     * currentStandOrThrow.
     */
    var current_stand by storage.withKey("current_stand", String::class.java) { typeOf<String>().javaType }

    /**
     * Shared by getStandsConfigs and getStandConfig, so withFallback runs once per stand code.
     */
    private val standConfigWithFallbackCache = hashMapOf<String, Config>()

    // Results of functions that capture no state are cached per stand config and per function class
    private val configurationCache = hashMapOf<Pair<Config, Class<*>>, Any?>()

    override var currentStand: String
        get() = currentStandOrThrow()
        set(value) {
            current_stand = value
        }

    // Falls back to the first configured stand when none has been stored yet
    fun currentStandOrThrow(): String {
        if (current_stand == null) {
            // Takes the first key in the map's iteration order and stores it, so later reads
            // return that same stand.
            current_stand = stand.stand.keys.firstOrNull()
                ?: throw IllegalArgumentException("At least one stand must be configured in application config")
        }
        return current_stand!!
    }

    fun getStandsConfigs(): Map<String, Config> {
        return stand.stand.mapValues { (standCode, standConfig) ->
            standConfigWithFallbackCache.getOrPut(standCode) { standConfig.withFallback(applicationConfig) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getStandConfiguration(mapper: (Config) -> T): T {
        val currentStandConfig = getStandConfig(currentStand)
        return getStandConfiguration(mapper, currentStandConfig) as T

    }

    internal fun getStandConfig(standCode: String): Config {
        val standConfig = stand.stand[standCode] ?: throw IllegalArgumentException(
            "stand not found in stand codes: standCode=$standCode, standsCodes=${
                stand.stand.keys.joinToString()
            }"
        )
        // Keys missing from the stand's config are read from applicationConfig.
        return standConfigWithFallbackCache.getOrPut(standCode) { standConfig.withFallback(applicationConfig) }
    }

    internal fun getStandConfiguration(function: Config.() -> Any?, config: Config): Any? {
        // A lambda with instance fields, such as one capturing a key name, can give different
        // results for the same class, so it is run every time and never cached.
        if (capturesState(function)) return function(config)
        val key = config to function::class.java
        // A null result counts as a miss under ?:, so the mapper runs again on the next call.
        return configurationCache[key] ?: function(config).also { configurationCache[key] = it }
    }

    private fun capturesState(function: Any): Boolean =
        function::class.java.declaredFields.any { !Modifier.isStatic(it.modifiers) }
}
