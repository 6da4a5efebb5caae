/*
 * Dagger factory for ScreenDatabase.Schema. create() returns the shared INSTANCE, and get()
 * delegates to newInstance(), which builds a new Schema with no arguments each time.
 */
package group.infotech.mp.screen;

import dagger.internal.Factory;

public final class ScreenDatabase_Schema_Factory implements Factory<ScreenDatabase.Schema> {
  public static final ScreenDatabase_Schema_Factory INSTANCE = new ScreenDatabase_Schema_Factory();

  @Override
  public ScreenDatabase.Schema get() {
    return newInstance();
  }

  public static final ScreenDatabase_Schema_Factory create() {
    return INSTANCE;
  }

  public static final ScreenDatabase.Schema newInstance() {
    return new ScreenDatabase.Schema();
  }
}
