/*
 * Runs data-row queries with a context that merges the caller's MpContext with the current screen
 * input and state. The superclass takes its context function from QueryContextProvider, which
 * calls back into this executor through a Dagger Lazy, so each can depend on the other.
 */
package group.infotech.mp.config.queryinscreen

import dagger.Lazy
import group.infotech.mp.config.query.QueryExecutorForDataRow
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.screen.ScreenStateManager
import javax.inject.Inject

class QueryInScreenExecutor @Inject constructor(
    private val screenStateManager: ScreenStateManager,
    queryContextProvider: QueryContextProvider,
    queryManager: QueryManager
) : QueryExecutorForDataRow(queryContextProvider::queryInScreenContext, queryManager) {

    class QueryContextProvider @Inject constructor(
        private val queryInScreenExecutor: Lazy<QueryInScreenExecutor>
    ) {
        /**
         * Lazy.get() runs only when a query asks for context, by which time both objects exist.
         */
        fun queryInScreenContext(mpContext: MpContext): MpContext {
            return queryInScreenExecutor.get().queryInScreenContext(mpContext)
        }
    }

    fun queryInScreenContext(mpContext: MpContext): MpContext {
        return mpContext + screenStateManager.getInputAndState().toMpContext()
    }
}
