/*
 * Dagger Factory producing ScreenLoadConfig.Factory objects without any dependencies; create()
 * returns the shared INSTANCE, and every get() call goes to newInstance(), which constructs a new
 * Factory.
 */
package group.infotech.mp.config.screenload;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ScreenLoadConfig_Factory_Factory implements Factory<ScreenLoadConfig.Factory> {
  public static final ScreenLoadConfig_Factory_Factory INSTANCE = new ScreenLoadConfig_Factory_Factory();

  @Override
  public ScreenLoadConfig.Factory get() {
    return newInstance();
  }

  public static final ScreenLoadConfig_Factory_Factory create() {
    return INSTANCE;
  }

  public static final ScreenLoadConfig.Factory newInstance() {
    return new ScreenLoadConfig.Factory();
  }
}
