/*
 * Supplies StandManagerImpl objects to Dagger. get pulls one value from each of the three
 * providers and hands them to newInstance in constructor order (config, stand, storage).
 * newInstance calls the constructor, and no instance is kept here, so each get builds a new
 * manager.
 */
package group.infotech.mp.stand

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage

public class StandManagerImpl_Factory(
  public val applicationConfig: Provider<Config>,
  public val stand: Provider<StandConfiguration>,
  public val keyValueStorage: Provider<KeyValueStorage>,
) : Factory<StandManagerImpl> {
  /**
   * The providers must be read in the same order as newInstance's parameters.
   */
  public override fun `get`(): StandManagerImpl = newInstance(
      applicationConfig.get(), stand.get(), keyValueStorage.get())

  public companion object {
    @JvmStatic
    public fun create(
      applicationConfig: Provider<Config>,
      stand: Provider<StandConfiguration>,
      keyValueStorage: Provider<KeyValueStorage>,
    ): StandManagerImpl_Factory = StandManagerImpl_Factory(applicationConfig, stand,
        keyValueStorage)

    public fun newInstance(
      applicationConfig: Config,
      stand: StandConfiguration,
      storage: KeyValueStorage,
    ): StandManagerImpl = StandManagerImpl(applicationConfig, stand, storage)
  }
}
