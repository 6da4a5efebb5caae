/*
 * Dagger factory for ScreenStateManagerImpl.ActivityEventsInterceptor. create() always hands back
 * the one shared INSTANCE. get() calls newInstance(), so every request builds a new interceptor
 * through its no-argument constructor and no interceptor instance is shared.
 */
package group.infotech.mp.screen;

import dagger.internal.Factory;

public final class ScreenStateManagerImpl_ActivityEventsInterceptor_Factory implements Factory<ScreenStateManagerImpl.ActivityEventsInterceptor> {
  public static final ScreenStateManagerImpl_ActivityEventsInterceptor_Factory INSTANCE = new ScreenStateManagerImpl_ActivityEventsInterceptor_Factory();

  @Override
  public ScreenStateManagerImpl.ActivityEventsInterceptor get() {
    return newInstance();
  }

  public static final ScreenStateManagerImpl_ActivityEventsInterceptor_Factory create() {
    return INSTANCE;
  }

  public static final ScreenStateManagerImpl.ActivityEventsInterceptor newInstance() {
    return new ScreenStateManagerImpl.ActivityEventsInterceptor();
  }
}
