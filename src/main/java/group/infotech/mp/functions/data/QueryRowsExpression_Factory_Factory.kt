/*
 * Provides QueryRowsExpression.Factory instances. create stores the QueryManager provider, and get
 * resolves it on each call and passes it to newInstance, which constructs the factory directly.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.query.QueryManager

class QueryRowsExpression_Factory_Factory(
    private val queryManager: Provider<QueryManager>,
) : Factory<QueryRowsExpression.Factory> {

    override fun get(): QueryRowsExpression.Factory {
        return newInstance(queryManager.get())
    }

    companion object {
        @JvmStatic
        fun create(queryManager: Provider<QueryManager>): QueryRowsExpression_Factory_Factory {
            return QueryRowsExpression_Factory_Factory(queryManager)
        }

        fun newInstance(queryManager: QueryManager): QueryRowsExpression.Factory {
            return QueryRowsExpression.Factory(queryManager)
        }
    }
}
