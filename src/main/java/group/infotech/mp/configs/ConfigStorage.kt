/*
 * Stores configs as raw JSON bytes keyed by type and code, and hands out parsed values through two
 * in-memory caches. setConfigs streams a nested JSON object into rows and then empties both
 * caches. The getConfig methods and extracters load one row on demand and cache its parsed value
 * per type and code, while getConfigsOfType caches a whole parsed map per type. Only setConfigs
 * and clear empty the caches.
 */
package group.infotech.mp.configs

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import group.infotech.mp.config.ConfigType
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.configs.extracter.ConfigExtracterImpl
import group.infotech.mp.configs.extracter.ConfigNotFoundException
import okio.BufferedSource
import org.slf4j.LoggerFactory
import java.lang.reflect.Type

public class ConfigStorage(private val moshi: Moshi, database: Database) {
    private val log = LoggerFactory.getLogger(ConfigStorage::class.java)
    private val queries = database.systemConfigsQueries

    private data class ConfigKey(val type: String, val code: String)
    /**
     * HashMap.getOrPut reruns its lambda when the stored value is null, but a ConfigValue holding
     * null is non-null, so a missing config is looked up only once.
     */
    private class ConfigValue(val config: Any?)

    /**
     * The key holds type and code but not the parse function. getConfig and getConfigOrNull share
     * this cache, so the first call for a key fixes the value that later calls return, whatever
     * parse they pass.
     */
    private val configCache = HashMap<ConfigKey, ConfigValue>()
    private val configsOfTypeCache = HashMap<String, Map<String, Any?>>()


    public fun extracter(type: String, parse: (String) -> Any?): ConfigExtracter {
        return ConfigExtracterImpl(this, type, parse)
    }

    public fun extracter(type: ConfigType, parse: (String) -> Any?): ConfigExtracter =
        extracter(type.name, parse)

    public fun extracter(configType: Any, type: () -> Type): ConfigExtracter {
        // The adapter is built on the first parse, not when the extracter is made, so type() runs
        // at most once; NONE mode does no locking.
        val adapter by lazy(LazyThreadSafetyMode.NONE) { moshi.adapter<Any>(type()) }
        return extracter(configType.toString(), parse = { adapter.fromJson(it) })
    }

    public fun extracter(configType: Any, cls: Class<*>): ConfigExtracter {
        val adapter by lazy(LazyThreadSafetyMode.NONE) { moshi.adapter(cls) }
        return extracter(configType.toString(), parse = { adapter.fromJson(it) })
    }

    /**
     * Get and parse config with specified [type] and [code] through [parse] function
     * Result is cached, so can be called a lot of times
     */
    public fun getConfig(type: String, code: String, parse: (String) -> Any): Any? {
        // If the row is missing, loadConfig throws ConfigNotFoundException inside getOrPut, so
        // nothing is cached and the next call queries again.
        return configCache
            .getOrPut(ConfigKey(type, code)) { ConfigValue(parse(loadConfig(type, code))) }
            .config
    }

    /**
     * Get and parse config with specified [type] and [code] through [parse] function
     * Result or absence of result is cached, so can be called a lot of times
     */
    public fun getConfigOrNull(type: String, code: String, parse: (String) -> Any?): Any? {
        return configCache
            .getOrPut(ConfigKey(type, code)) {
                // parse runs only when a row exists; a missing row caches ConfigValue(null).
                ConfigValue(
                    loadConfigOrNull(
                        type, code
                    )?.let(parse)
                )
            }
            .config
    }

    public fun getConfigsOfType(type: String, parse: (String) -> Any): Map<String, Any?> {
        return getConfigsOfType(type) { _, json -> parse(json) }
    }

    /**
     * Get and parse configs with specified [type] through [parse] function
     * Result is cached, so can be called a lot of times
     */
    public fun getConfigsOfType(type: ConfigType, parse: (code: String, json: String) -> Any): Map<String, Any?> =
        getConfigsOfType(type.name, parse)
    public fun getConfigsOfType(type: String, parse: (code: String, json: String) -> Any): Map<String, Any?> {
        // A type with no rows still caches an empty map, so later calls skip the query until the
        // caches are cleared.
        return configsOfTypeCache.getOrPut(type) {
            loadRawConfigs(type).mapValues {
                parse(it.key, it.value)
            }
        }
    }



    public fun setConfigs(data: BufferedSource) {
        // The expected shape is {type: {code: value}}; for {"menu": {"main": {"a": 1}}} the text
        // {"a": 1} is saved under type menu and code main.
        JsonReader.of(data).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                val type = reader.nextName()
                reader.beginObject()
                while (reader.hasNext()) {
                    val code = reader.nextName()
                    // nextSource yields the value's JSON text as written, whatever kind of value
                    // it is, so it is stored unparsed.
                    val json = reader.nextSource().use { it.readByteArray() }
                    saveConfig(type, code, json)
                }
                reader.endObject()
            }
            reader.endObject()
        }
        // This runs only after every entry has been saved; an exception while reading skips it,
        // and rows saved before the exception stay in place.
        clearCaches()
    }

    private fun saveConfig(type: String, code: String, json: ByteArray) {
        // Arguments go code first, then type, as in getConfig below.
        queries.setConfig(code, type, json)
    }

    private fun loadConfigOrNull(
        type: String, code: String
    ): String? {
        return loadConfigOrNullBytes(type, code)?.decodeToString()
    }

    private fun loadConfigOrNullBytes(
        type: String, code: String
    ): ByteArray? {
        log.debug("Loading config: type={}, code={}", type, code)
        return queries.getConfig(code, type).executeAsOneOrNull()
    }

    private fun loadConfig(
        type: String, code: String
    ): String {
        return loadConfigOrNull(type, code) ?: throw ConfigNotFoundException("config $type.$code not found")
    }

    /**
     * Reads straight from the database with no caching, using the string form of type; bytes are
     * decoded as UTF-8, and if two rows share a code, associate keeps the later one.
     */
    fun loadRawConfigs(
        type: Any
    ): Map<String, String> {
        log.debug("Loading all configs: type={}", type)
        return queries.getConfigsByType(type.toString()).executeAsList()
            .associate { it.code to it.json }
            .mapValues { it.value.decodeToString() }
    }


    public fun clear() {
        clearCaches()
        queries.deleteAll()
    }

    private fun clearCaches() {
        configsOfTypeCache.clear()
        configCache.clear()
    }
}
