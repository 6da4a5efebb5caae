/*
 * Supplies DictionaryImpl instances to Dagger by resolving a ConfigStorage and handing it to the
 * constructor.
 */
package group.infotech.mp.config.dictionary

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.configs.ConfigStorage

class DictionaryImpl_Factory(
  private val configStorage: Provider<ConfigStorage>,
) : Factory<DictionaryImpl> {
  /**
   * Builds a new DictionaryImpl per call, and the storage provider decides whether storage is
   * shared.
   */
  override fun get(): DictionaryImpl = newInstance(configStorage.get())

  companion object {
    @JvmStatic
    fun create(configStorage: Provider<ConfigStorage>): DictionaryImpl_Factory =
        DictionaryImpl_Factory(configStorage)

    @JvmStatic
    fun newInstance(configStorage: ConfigStorage): DictionaryImpl = DictionaryImpl(configStorage)
  }
}
