/*
 * Dagger factory for CompactPlannedStreetPartsSetting. create wraps the two providers, and each
 * get call asks both providers for a value, then builds the setting through newInstance.
 */
package com.belvirel.oek.sg.inspector.settings

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.SettingFactory

class CompactPlannedStreetPartsSetting_Factory(
  private val settingFactory: Provider<SettingFactory>,
  private val kv: Provider<KeyValueStorage>,
) : Factory<CompactPlannedStreetPartsSetting> {

  /**
   * Nothing is cached here, so every call builds a separate setting, and each one reads the stored
   * flag again when it is constructed.
   */
  override fun get(): CompactPlannedStreetPartsSetting = newInstance(settingFactory.get(), kv.get())

  companion object {
    @JvmStatic
    fun create(settingFactory: Provider<SettingFactory>,
        kv: Provider<KeyValueStorage>): CompactPlannedStreetPartsSetting_Factory =
        CompactPlannedStreetPartsSetting_Factory(settingFactory, kv)

    // Builds the setting straight from dependencies that are already resolved, without going
    // through any provider.
    fun newInstance(settingFactory: SettingFactory,
        kv: KeyValueStorage): CompactPlannedStreetPartsSetting =
        CompactPlannedStreetPartsSetting(settingFactory, kv)
  }
}
