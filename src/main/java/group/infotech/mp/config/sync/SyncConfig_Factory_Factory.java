/*
 * Dagger Factory for SyncConfig.Factory with no dependencies: create() returns the shared
 * INSTANCE, and get() calls newInstance(), which builds a new SyncConfig.Factory each time.
 */
package group.infotech.mp.config.sync;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class SyncConfig_Factory_Factory implements Factory<SyncConfig.Factory> {
  public static final SyncConfig_Factory_Factory INSTANCE = new SyncConfig_Factory_Factory();

  @Override
  public SyncConfig.Factory get() {
    return newInstance();
  }

  public static final SyncConfig_Factory_Factory create() {
    return INSTANCE;
  }

  public static final SyncConfig.Factory newInstance() {
    return new SyncConfig.Factory();
  }
}
