/*
 * Dagger factory that builds a FeatureManagerImpl from a provider of key-value storage. create
 * wraps the provider, and get resolves a storage from it and hands it to newInstance, which calls
 * the constructor directly.
 */
package group.infotech.mp.feature

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class FeatureManagerImpl_Factory private constructor(
  private val kv: Provider<KeyValueStorage>
) : Factory<FeatureManagerImpl> {
  /**
   * No caching here: every call constructs a separate FeatureManagerImpl.
   */
  public override fun `get`(): FeatureManagerImpl = newInstance(kv.get())

  public companion object {
    @JvmStatic
    public fun create(kv: Provider<KeyValueStorage>): FeatureManagerImpl_Factory =
        FeatureManagerImpl_Factory(kv)

    public fun newInstance(kv: KeyValueStorage): FeatureManagerImpl = FeatureManagerImpl(kv)
  }
}
