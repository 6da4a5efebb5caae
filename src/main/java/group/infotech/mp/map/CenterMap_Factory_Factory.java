/*
 * Supplies CenterMap.Factory objects through Dagger's Factory interface: create() returns the
 * shared INSTANCE, and every get() makes a new CenterMap.Factory.
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class CenterMap_Factory_Factory implements Factory<CenterMap.Factory> {
  public static final CenterMap_Factory_Factory INSTANCE = new CenterMap_Factory_Factory();

  @Override
  public CenterMap.Factory get() {
    return newInstance();
  }

  public static final CenterMap_Factory_Factory create() {
    return INSTANCE;
  }

  public static final CenterMap.Factory newInstance() {
    return new CenterMap.Factory();
  }
}
