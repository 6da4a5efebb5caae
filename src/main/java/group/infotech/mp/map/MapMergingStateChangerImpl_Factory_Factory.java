/*
 * Dagger factory for MapMergingStateChangerImpl.Factory, held as one shared INSTANCE that create()
 * returns.
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class MapMergingStateChangerImpl_Factory_Factory implements Factory<MapMergingStateChangerImpl.Factory> {
  public static final MapMergingStateChangerImpl_Factory_Factory INSTANCE = new MapMergingStateChangerImpl_Factory_Factory();

  @Override
  public MapMergingStateChangerImpl.Factory get() {
    // Nothing is cached here: each get() goes through newInstance() and returns a new
    // MapMergingStateChangerImpl.Factory.
    return newInstance();
  }

  public static final MapMergingStateChangerImpl_Factory_Factory create() {
    return INSTANCE;
  }

  public static final MapMergingStateChangerImpl.Factory newInstance() {
    return new MapMergingStateChangerImpl.Factory();
  }
}
