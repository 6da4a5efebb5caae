/*
 * Dagger factory for ScreenAdapter.Factory. create() returns the one shared INSTANCE, and get()
 * delegates to newInstance(), which constructs a new ScreenAdapter.Factory on every call.
 */
package group.infotech.mp.screen;

import dagger.internal.Factory;

public final class ScreenAdapter_Factory_Factory implements Factory<ScreenAdapter.Factory> {
  public static final ScreenAdapter_Factory_Factory INSTANCE = new ScreenAdapter_Factory_Factory();

  @Override
  public ScreenAdapter.Factory get() {
    return newInstance();
  }

  public static final ScreenAdapter_Factory_Factory create() {
    return INSTANCE;
  }

  public static final ScreenAdapter.Factory newInstance() {
    return new ScreenAdapter.Factory();
  }
}
