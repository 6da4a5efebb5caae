/*
 * Supplies MapLoggerImpl through Dagger's Factory interface: create() returns one shared factory,
 * and every get() returns a new logger.
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class MapLoggerImpl_Factory implements Factory<MapLoggerImpl> {
  public static final MapLoggerImpl_Factory INSTANCE = new MapLoggerImpl_Factory();

  @Override
  public MapLoggerImpl get() {
    return newInstance();
  }

  public static final MapLoggerImpl_Factory create() {
    return INSTANCE;
  }

  public static final MapLoggerImpl newInstance() {
    return new MapLoggerImpl();
  }
}
