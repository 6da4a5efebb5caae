/*
 * Provides QueryRowExpression.Factory to the dependency graph. Each get resolves the
 * QueryRowsExpression.Factory provider and passes it to newInstance, so "query-row" reuses the
 * operand parsing of "query-rows".
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider

class QueryRowExpression_Factory_Factory(
    private val factory: Provider<QueryRowsExpression.Factory>,
) : Factory<QueryRowExpression.Factory> {

    override fun get(): QueryRowExpression.Factory {
        return newInstance(factory.get())
    }

    companion object {
        @JvmStatic
        fun create(factory: Provider<QueryRowsExpression.Factory>): QueryRowExpression_Factory_Factory {
            return QueryRowExpression_Factory_Factory(factory)
        }

        fun newInstance(factory: QueryRowsExpression.Factory): QueryRowExpression.Factory {
            return QueryRowExpression.Factory(factory)
        }
    }
}
