/*
 * Holds the HTTP call timeout and the cache size in bytes, read from the "http-client" section of
 * a Typesafe Config.
 */
package group.infotech.android.httpclient

import com.typesafe.config.Config
import com.typesafe.config.ConfigObject

import java.time.Duration

data class HttpClientConfig(val callTimeout: Duration,
                            val cacheSize: Long){
    constructor(config: Config) : this(
        config.getObject("http-client")
    )

    /**
     * A missing or malformed key throws ConfigException. For example, "10 MiB" gives 10485760
     * bytes.
     */
    constructor(config: ConfigObject) : this(
        config.toConfig().getDuration("callTimeout"),
        config.toConfig().getMemorySize("cache-size").toBytes()
    )
}
