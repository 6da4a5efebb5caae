/*
 * Dagger factory for RequestContainerAdapterProvider. create() always returns the one shared
 * INSTANCE, while get() delegates to newInstance(). As a result, each get() call builds a fresh
 * provider with no constructor arguments.
 */
package group.infotech.mp.requestcontainer;

import dagger.internal.Factory;

public final class RequestContainerAdapterProvider_Factory implements Factory<RequestContainerAdapterProvider> {
  public static final RequestContainerAdapterProvider_Factory INSTANCE = new RequestContainerAdapterProvider_Factory();

  @Override
  public RequestContainerAdapterProvider get() {
    return newInstance();
  }

  public static final RequestContainerAdapterProvider_Factory create() {
    return INSTANCE;
  }

  public static final RequestContainerAdapterProvider newInstance() {
    return new RequestContainerAdapterProvider();
  }
}
