/*
 * Builds Slf4jConfig objects for injection: get pulls a Config from the held provider on every
 * call and passes it to newInstance, so each call yields a new Slf4jConfig.
 */
package group.infotech.android.slf4j

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

public class Slf4jConfig_Factory(
  public val configProvider: Provider<Config>,
) : Factory<Slf4jConfig> {
  public override fun `get`(): Slf4jConfig = newInstance(configProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(configProvider: Provider<Config>): Slf4jConfig_Factory =
        Slf4jConfig_Factory(configProvider)

    @JvmStatic
    public fun newInstance(config: Config): Slf4jConfig = Slf4jConfig(config)
  }
}
