/*
 * Supplies FeaturesSetting instances to Dagger, fetching a ScreenRouter from its provider on each
 * get() call and passing it to the constructor.
 */
package group.infotech.mp.debug

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.screen.router.ScreenRouter

class FeaturesSetting_Factory(
  private val router: Provider<ScreenRouter>
) : Factory<FeaturesSetting> {
  /**
   * Each call builds a fresh FeaturesSetting, because this factory keeps no instance between
   * calls.
   */
  override fun get(): FeaturesSetting = newInstance(router.get())

  companion object {
    @JvmStatic
    fun create(router: Provider<ScreenRouter>): FeaturesSetting_Factory =
        FeaturesSetting_Factory(router)

    fun newInstance(router: ScreenRouter): FeaturesSetting = FeaturesSetting(router)
  }
}
