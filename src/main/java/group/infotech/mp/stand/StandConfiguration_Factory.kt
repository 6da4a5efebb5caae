/*
 * Supplies StandConfiguration objects to Dagger: get fetches a Config from the provider on every
 * call and passes it to newInstance, so each call builds a new configuration.
 */
package group.infotech.mp.stand

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

public class StandConfiguration_Factory(
  public val c: Provider<Config>,
) : Factory<StandConfiguration> {
  public override fun `get`(): StandConfiguration = newInstance(c.get())

  public companion object {
    @JvmStatic
    public fun create(configProvider: Provider<Config>): StandConfiguration_Factory =
        StandConfiguration_Factory(configProvider)

    public fun newInstance(config: Config): StandConfiguration = StandConfiguration(config)
  }
}
