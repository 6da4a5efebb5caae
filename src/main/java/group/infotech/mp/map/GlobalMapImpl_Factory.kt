/*
 * Dagger-style factory for GlobalMapImpl: create stores one provider per constructor argument, and
 * get() reads all seven providers and builds a new GlobalMapImpl through newInstance, passing them
 * in the constructor's order. The factory keeps no instance, so every get() call constructs
 * another map object.
 */
package group.infotech.mp.map

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.ui.UiCoroutineScope

public class GlobalMapImpl_Factory(
  private val mapLocationController: Provider<MapLocationController>,
  private val mapFactory: Provider<MapFactory>,
  private val initializers: Provider<Set<GlobalMapInitializer>>,
  private val otherInitializers: Provider<Set<Any>>,
  private val mapMergingStateChangerFactory: Provider<MapMergingStateChanger.Factory>,
  private val scope: Provider<UiCoroutineScope>,
  private val keyValueStorage: Provider<KeyValueStorage>,
) : Factory<GlobalMapImpl> {
  /**
   * Each provider is read once per call, in argument order, and the two initializer sets are
   * passed on as the providers return them.
   */
  public override fun `get`(): GlobalMapImpl = newInstance(mapLocationController.get(), mapFactory.get(), initializers.get(),
      otherInitializers.get(), mapMergingStateChangerFactory.get(), scope.get(), keyValueStorage.get())

  public companion object {
    @JvmStatic
    public fun create(
      mapLocationController: Provider<MapLocationController>,
      mapFactory: Provider<MapFactory>,
      initializers: Provider<Set<GlobalMapInitializer>>,
      otherInitializers: Provider<Set<Any>>,
      mapMergingStateChangerFactory: Provider<MapMergingStateChanger.Factory>,
      scope: Provider<UiCoroutineScope>,
      keyValueStorage: Provider<KeyValueStorage>,
    ): GlobalMapImpl_Factory = GlobalMapImpl_Factory(mapLocationController, mapFactory, initializers, otherInitializers,
        mapMergingStateChangerFactory, scope, keyValueStorage)

    // Lets callers that already hold the dependencies skip the providers; the argument order must
    // match GlobalMapImpl's constructor.
    @JvmStatic
    public fun newInstance(
      mapLocationController: MapLocationController,
      mapFactory: MapFactory,
      initializers: Set<GlobalMapInitializer>,
      otherInitializers: Set<Any>,
      mapMergingStateChangerFactory: MapMergingStateChanger.Factory,
      scope: UiCoroutineScope,
      keyValueStorage: KeyValueStorage,
    ): GlobalMapImpl = GlobalMapImpl(mapLocationController, mapFactory, initializers, otherInitializers,
        mapMergingStateChangerFactory, scope, keyValueStorage)
  }
}
