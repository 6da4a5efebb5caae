/*
 * Supplies MapFactoryImpl.StyleCleaner objects through Dagger's Factory interface; create()
 * returns the shared INSTANCE and each get() constructs a new StyleCleaner through newInstance().
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class MapFactoryImpl_StyleCleaner_Factory implements Factory<MapFactoryImpl.StyleCleaner> {
  public static final MapFactoryImpl_StyleCleaner_Factory INSTANCE = new MapFactoryImpl_StyleCleaner_Factory();

  @Override
  public MapFactoryImpl.StyleCleaner get() {
    return newInstance();
  }

  public static final MapFactoryImpl_StyleCleaner_Factory create() {
    return INSTANCE;
  }

  public static final MapFactoryImpl.StyleCleaner newInstance() {
    return new MapFactoryImpl.StyleCleaner();
  }
}
