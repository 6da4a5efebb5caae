/*
 * Builds QueryManagerImpl for Dagger from one provider per constructor dependency. create only
 * stores the providers; nothing is built until get is called. Then a value is pulled from each
 * provider and passed to newInstance in constructor order.
 */
package group.infotech.mp.config.query

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import kotlinx.coroutines.CoroutineScope

class QueryManagerImpl_Factory(
    val scope: Provider<CoroutineScope>,
    val globalContext: Provider<MpContext>,
    val wrapper: Provider<QuerySystemServiceWrapper>,
    val queryReporter: Provider<Set<QueryReporter>>,
    val queryUpdatesFactory: Provider<QueryUpdatesFactory>,
    val db: Provider<MpDatabase>,
    val queryResultCache: Provider<QueryResultCache>
): Factory<QueryManagerImpl> {
  /**
   * Makes a new instance on every call; this class never reuses one.
   */
  override fun `get`(): QueryManagerImpl = newInstance(scope.get(),
      globalContext.get(), wrapper.get(), queryReporter.get(), queryUpdatesFactory.get(), db.get(),
      queryResultCache.get())

  companion object {
    @JvmStatic
    fun create(
      scope: Provider<CoroutineScope>,
      globalContext: Provider<MpContext>,
      wrapper: Provider<QuerySystemServiceWrapper>,
      queryReporter: Provider<Set<QueryReporter>>,
      queryUpdatesFactory: Provider<QueryUpdatesFactory>,
      db: Provider<MpDatabase>,
      queryResultCache: Provider<QueryResultCache>
    ): QueryManagerImpl_Factory = QueryManagerImpl_Factory(scope, globalContext, wrapper,
        queryReporter, queryUpdatesFactory, db, queryResultCache)

    // Builds an instance straight from ready values, with no providers involved.
    fun newInstance(
      scope: CoroutineScope,
      globalContext: MpContext,
      wrapper: QuerySystemServiceWrapper,
      queryReporter: Set<QueryReporter>,
      queryUpdatesFactory: QueryUpdatesFactory,
      db: MpDatabase,
      queryResultCache: QueryResultCache
    ): QueryManagerImpl = QueryManagerImpl(scope, globalContext, wrapper, queryReporter,
        queryUpdatesFactory, db, queryResultCache)
  }
}
