/*
 * Builds a LogstashConfig from a Config that is fetched from the provider on every get call, so
 * each call returns a new LogstashConfig. The companion's create and newInstance build the factory
 * or the config directly.
 */
package group.infotech.android.logstash

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

public class LogstashConfig_Factory : Factory<LogstashConfig> {
  private val configProvider: Provider<Config>

  public constructor(configProvider: Provider<Config>) {
    this.configProvider = configProvider
  }

  public override fun `get`(): LogstashConfig = newInstance(configProvider.get())

  public companion object {
    @JvmStatic
    public fun create(configProvider: Provider<Config>): LogstashConfig_Factory =
        LogstashConfig_Factory(configProvider)

    public fun newInstance(config: Config): LogstashConfig = LogstashConfig(config)
  }
}
