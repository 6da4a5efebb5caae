/*
 * Supplies GlobalContextConfigManager to dependency injection: get pulls a KeyValueStorage from
 * its provider on each call and hands it to newInstance. Each call builds a new manager unless an
 * outer scope reuses one.
 */
package group.infotech.mp.config.globalcontext

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.kv.KeyValueStorage

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class GlobalContextConfigManager_Factory(
  private val valueStorage: Provider<KeyValueStorage>
) : Factory<GlobalContextConfigManager> {
  override fun `get`(): GlobalContextConfigManager = newInstance(valueStorage.get())

  public companion object {
    @JvmStatic
    public fun create(valueStorage: Provider<KeyValueStorage>): GlobalContextConfigManager_Factory =
        GlobalContextConfigManager_Factory(valueStorage)

    // Direct constructor call for callers that already hold the storage.
    public fun newInstance(storage: KeyValueStorage): GlobalContextConfigManager =
        GlobalContextConfigManager(storage)
  }
}
