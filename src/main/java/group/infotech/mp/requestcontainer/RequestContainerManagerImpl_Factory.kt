/*
 * Dagger factory for RequestContainerManagerImpl. On every call, get() pulls one instance from
 * each of the three providers and passes them to newInstance, so each call builds a new manager
 * with no caching here. create only stores the providers and calls none of them, so dependencies
 * are resolved only when get() runs.
 */
package group.infotech.mp.requestcontainer

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.config.requestaggregate.RequestaggregateConfigManager
import group.infotech.mp.config.requestchain.RequestChainConfigManager

public class RequestContainerManagerImpl_Factory(
  private val requestManager: Provider<RequestManagerImpl>,
  private val requestchainManager: Provider<RequestChainConfigManager>,
  private val requestaggregateManager: Provider<RequestaggregateConfigManager>,
) : Factory<RequestContainerManagerImpl> {
  override fun `get`(): RequestContainerManagerImpl = newInstance(requestManager.get(),
      requestchainManager.get(), requestaggregateManager.get())

  public companion object {
    @JvmStatic
    public fun create(requestManager: Provider<RequestManagerImpl>,
        requestchainManager: Provider<RequestChainConfigManager>,
        requestaggregateManager: Provider<RequestaggregateConfigManager>):
        RequestContainerManagerImpl_Factory = RequestContainerManagerImpl_Factory(requestManager,
        requestchainManager, requestaggregateManager)

    // Builds a manager directly from dependencies that are already resolved, without going through
    // any provider.
    public fun newInstance(requestManager: RequestManagerImpl,
        requestchainManager: RequestChainConfigManager,
        requestaggregateManager: RequestaggregateConfigManager): RequestContainerManagerImpl =
        RequestContainerManagerImpl(requestManager, requestchainManager, requestaggregateManager)
  }
}
