/*
 * Builds logstash settings from the "logstash" section of a Typesafe Config, with the optional URL
 * read by its own injected class.
 */
package group.infotech.android.logstash

import com.typesafe.config.Config
import com.typesafe.config.ConfigObject
import java.time.Duration
import javax.inject.Inject

class LogstashConfig(
    val sendInterval: Duration,
    val keepLogsFor: Duration,
    val context: Map<String, String>,
) {

    constructor(config: ConfigObject) : this(
        config.toConfig().getDuration("sendInterval"),
        config.toConfig().getDuration("keepLogsFor"),
        config.toConfig().getObject("context").unwrapped()
            .filterValues { it != null }
            .mapValues { it.value.toString() }
    )

    @Inject
    constructor(config: Config) : this(config.getObject("logstash"))

    companion object

    class Url(val url: String?) {
        @Inject
        constructor(config: Config) : this(
            config.getConfig("logstash").let { if(it.getIsNull("url")) null else it.getString("url")}
        )
    }
}
