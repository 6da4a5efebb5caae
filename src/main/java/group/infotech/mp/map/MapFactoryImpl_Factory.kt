/*
 * A Dagger Factory that builds MapFactoryImpl from four providers. create wraps those providers in
 * a factory. get resolves each provider and passes the values to newInstance, which calls the
 * constructor directly.
 */
package group.infotech.mp.map

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

public class MapFactoryImpl_Factory(
  private val scope: Provider<CoroutineScope>,
  private val act: Provider<Activity>,
  private val mapManager: Provider<MapManagerImpl>,
  private val styleCleaner: Provider<MapFactoryImpl.StyleCleaner>,
) : Factory<MapFactoryImpl> {
  /**
   * Each call asks every provider for a value and returns a new MapFactoryImpl, because this
   * factory keeps no cached instance.
   */
  public override fun `get`(): MapFactoryImpl = newInstance(
    scope = scope.get(),
    act = act.get(),
    mapManager = mapManager.get(),
    styleCleaner = styleCleaner.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      act: Provider<Activity>,
      mapManager: Provider<MapManagerImpl>,
      styleCleaner: Provider<MapFactoryImpl.StyleCleaner>,
    ): MapFactoryImpl_Factory = MapFactoryImpl_Factory(scope, act, mapManager, styleCleaner)

    public fun newInstance(
      scope: CoroutineScope,
      act: Activity,
      mapManager: MapManagerImpl,
      styleCleaner: MapFactoryImpl.StyleCleaner,
    ): MapFactoryImpl = MapFactoryImpl(scope, act, mapManager, styleCleaner)
  }
}
