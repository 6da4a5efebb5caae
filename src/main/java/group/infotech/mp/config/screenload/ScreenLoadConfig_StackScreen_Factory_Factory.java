/*
 * Dagger Factory for the nested ScreenLoadConfig.StackScreen.Factory type, built without
 * dependencies.
 */
package group.infotech.mp.config.screenload;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ScreenLoadConfig_StackScreen_Factory_Factory implements Factory<ScreenLoadConfig.StackScreen.Factory> {
  public static final ScreenLoadConfig_StackScreen_Factory_Factory INSTANCE = new ScreenLoadConfig_StackScreen_Factory_Factory();

  @Override
  public ScreenLoadConfig.StackScreen.Factory get() {
    // Each call goes through newInstance(), so callers get a separate StackScreen.Factory every
    // time; the shared INSTANCE is this Dagger factory, not the product.
    return newInstance();
  }

  public static final ScreenLoadConfig_StackScreen_Factory_Factory create() {
    return INSTANCE;
  }

  public static final ScreenLoadConfig.StackScreen.Factory newInstance() {
    return new ScreenLoadConfig.StackScreen.Factory();
  }
}
