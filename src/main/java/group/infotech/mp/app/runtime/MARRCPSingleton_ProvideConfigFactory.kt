/*
 * Dagger factory that supplies the Config by passing the resolved ConfigProvider to
 * MARRCPSingleton's provideConfig. It keeps no cache of its own.
 */
package group.infotech.mp.app.runtime

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class MARRCPSingleton_ProvideConfigFactory(private val configProvider: Provider<ConfigProvider>) :
    Factory<Config> {
  public override fun `get`(): Config = provideConfig(configProvider.get())

  public companion object {
    @JvmStatic
    public fun create(configProvider: Provider<ConfigProvider>): MARRCPSingleton_ProvideConfigFactory =
        MARRCPSingleton_ProvideConfigFactory(configProvider)

    // A null result fails here with a NullPointerException that carries the message below.
    public fun provideConfig(configProvider: ConfigProvider): Config =
        Preconditions.checkNotNull(MARRCPSingleton.INSTANCE.provideConfig(configProvider),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
