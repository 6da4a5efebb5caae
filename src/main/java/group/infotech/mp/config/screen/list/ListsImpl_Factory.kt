/*
 * Builds ListsImpl for Dagger. The factory holds one Provider per constructor dependency, and each
 * get call pulls a value from every provider and passes them to newInstance. create only wraps the
 * providers, so no dependency is resolved until get runs.
 */
package group.infotech.mp.config.screen.list

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.network.NetworkMonitor
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor
import group.infotech.mp.config.screen.QueriesImpl
import group.infotech.mp.config.screen.ScreenCalculationsManager
import group.infotech.mp.config.screen.list.paging.PagingManager
import group.infotech.mp.requestcontainer.RequestContainerManager
import group.infotech.mp.screen.ScreenStateManager

/**
 * The seven providers are kept in the same order as ListsImpl's constructor parameters, and get
 * passes them on in that order by position.
 */
class ListsImpl_Factory(
    val pagingManager: Provider<PagingManager>,
    val screenStateManager: Provider<ScreenStateManager>,
    val queryIntegrationImpl: Provider<QueriesImpl>,
    val queryInScreenExecutor: Provider<QueryInScreenExecutor>,
    val networkMonitor: Provider<NetworkMonitor>,
    val calculationsManager: Provider<ScreenCalculationsManager>,
    val requestContainerManager: Provider<RequestContainerManager>
): Factory<ListsImpl> {
    /**
     * A new ListsImpl is constructed on every call. Whether its dependencies are shared or fresh
     * depends on each Provider, not on this factory.
     */
    override fun get(): ListsImpl = newInstance(
        pagingManager.get(),
        screenStateManager.get(),
        queryIntegrationImpl.get(),
        queryInScreenExecutor.get(),
        networkMonitor.get(),
        calculationsManager.get(),
        requestContainerManager.get()
    )

    public companion object {
        // JvmStatic exposes create and newInstance as static methods, so Java callers can reach
        // them without going through Companion.
        @JvmStatic
        fun create(
            pagingManager: Provider<PagingManager>,
            screenStateManager: Provider<ScreenStateManager>,
            queryIntegrationImpl: Provider<QueriesImpl>,
            queryInScreenExecutor: Provider<QueryInScreenExecutor>,
            networkMonitor: Provider<NetworkMonitor>,
            calculationsManager: Provider<ScreenCalculationsManager>,
            requestContainerManager: Provider<RequestContainerManager>
        ): ListsImpl_Factory = ListsImpl_Factory(
            pagingManager,
            screenStateManager,
            queryIntegrationImpl,
            queryInScreenExecutor,
            networkMonitor,
            calculationsManager,
            requestContainerManager
        )

        // Takes dependencies that are already resolved instead of providers, for callers that hold
        // them directly.
        @JvmStatic
        fun newInstance(
            pagingManager: PagingManager,
            screenStateManager: ScreenStateManager,
            queries: QueriesImpl,
            executor: QueryInScreenExecutor,
            networkMonitor: NetworkMonitor,
            calculationsManager: ScreenCalculationsManager,
            requestContainerManager: RequestContainerManager
        ): ListsImpl = ListsImpl(
            pagingManager,
            screenStateManager,
            queries,
            executor,
            networkMonitor,
            calculationsManager,
            requestContainerManager
        )
    }
}
