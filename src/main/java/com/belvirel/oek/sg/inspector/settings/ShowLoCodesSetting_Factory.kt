/*
 * Dagger factory for ShowLoCodesSetting. The static create wraps the providers, and get resolves
 * them and delegates construction to newInstance.
 */
package com.belvirel.oek.sg.inspector.settings

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.SettingFactory

class ShowLoCodesSetting_Factory(
  private val settingFactory: Provider<SettingFactory>,
  private val kv: Provider<KeyValueStorage>,
) : Factory<ShowLoCodesSetting> {

  /**
   * Each call returns a new instance, which reads the show_lo_codes flag from storage again.
   */
  override fun get(): ShowLoCodesSetting = newInstance(settingFactory.get(), kv.get())

  companion object {
    @JvmStatic
    fun create(settingFactory: Provider<SettingFactory>,
        kv: Provider<KeyValueStorage>): ShowLoCodesSetting_Factory =
        ShowLoCodesSetting_Factory(settingFactory, kv)

    // Constructs the setting directly from resolved dependencies, without any provider lookup.
    fun newInstance(settingFactory: SettingFactory, kv: KeyValueStorage): ShowLoCodesSetting =
        ShowLoCodesSetting(settingFactory, kv)
  }
}
