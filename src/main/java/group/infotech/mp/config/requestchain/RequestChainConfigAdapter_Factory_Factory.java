/*
 * Dagger factory for RequestChainConfigAdapter.Factory, which needs no dependencies. create
 * returns the one shared INSTANCE, while get and newInstance build a new adapter factory on each
 * call.
 */
package group.infotech.mp.config.requestchain;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class RequestChainConfigAdapter_Factory_Factory implements Factory<RequestChainConfigAdapter.Factory> {
  public static final RequestChainConfigAdapter_Factory_Factory INSTANCE = new RequestChainConfigAdapter_Factory_Factory();

  @Override
  public RequestChainConfigAdapter.Factory get() {
    return newInstance();
  }

  public static final RequestChainConfigAdapter_Factory_Factory create() {
    return INSTANCE;
  }

  public static final RequestChainConfigAdapter.Factory newInstance() {
    return new RequestChainConfigAdapter.Factory();
  }
}
