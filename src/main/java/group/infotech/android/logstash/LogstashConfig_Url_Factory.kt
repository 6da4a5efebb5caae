/*
 * Builds a LogstashConfig.Url from a Config that is pulled from the provider on each get call.
 * newInstance calls the Url constructor directly, while create wraps a provider in a factory that
 * can be kept and called repeatedly.
 */
package group.infotech.android.logstash

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

public class LogstashConfig_Url_Factory : Factory<LogstashConfig.Url> {
  private val configProvider: Provider<Config>

  public constructor(configProvider: Provider<Config>) {
    this.configProvider = configProvider
  }

  public override fun `get`(): LogstashConfig.Url = newInstance(configProvider.get())

  public companion object {
    @JvmStatic
    public fun create(configProvider: Provider<Config>): LogstashConfig_Url_Factory =
        LogstashConfig_Url_Factory(configProvider)

    public fun newInstance(config: Config): LogstashConfig.Url = LogstashConfig.Url(config)
  }
}
