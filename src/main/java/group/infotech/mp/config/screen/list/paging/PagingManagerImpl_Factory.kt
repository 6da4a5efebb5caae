/*
 * Dagger factory for PagingManagerImpl that holds a QueryManager provider and builds a manager
 * from it on request.
 */
package group.infotech.mp.config.screen.list.paging

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.query.QueryManager

/**
 * Фабрика создания экземпляра [PagingManagerImpl].
 */
internal class PagingManagerImpl_Factory private constructor(
    private val queryManager: Provider<QueryManager>,
) : Factory<PagingManagerImpl> {
  /**
   * Resolves the provider on each call, so every get returns a new PagingManagerImpl.
   */
  public override fun `get`(): PagingManagerImpl = newInstance(queryManager.get())

  public companion object {
    @JvmStatic
    public fun create(queryManager: Provider<QueryManager>): PagingManagerImpl_Factory =
        PagingManagerImpl_Factory(queryManager)

    public fun newInstance(queryManager: QueryManager): PagingManagerImpl =
        PagingManagerImpl(queryManager)
  }
}
