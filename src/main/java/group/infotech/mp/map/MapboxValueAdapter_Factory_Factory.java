/*
 * Dagger factory for MapboxValueAdapter.Factory: create() hands out one shared INSTANCE, while
 * get() and newInstance() build a new MapboxValueAdapter.Factory on every call.
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class MapboxValueAdapter_Factory_Factory implements Factory<MapboxValueAdapter.Factory> {
  public static final MapboxValueAdapter_Factory_Factory INSTANCE = new MapboxValueAdapter_Factory_Factory();

  @Override
  public MapboxValueAdapter.Factory get() {
    return newInstance();
  }

  public static final MapboxValueAdapter_Factory_Factory create() {
    return INSTANCE;
  }

  public static final MapboxValueAdapter.Factory newInstance() {
    return new MapboxValueAdapter.Factory();
  }
}
