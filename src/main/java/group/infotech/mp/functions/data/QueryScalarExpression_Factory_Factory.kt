/*
 * Builds a QueryScalarExpression.Factory for dependency injection by pulling a
 * QueryRowsExpression.Factory from its Provider and passing it to the factory's constructor.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider

class QueryScalarExpression_Factory_Factory(
    private val factory: Provider<QueryRowsExpression.Factory>,
) : Factory<QueryScalarExpression.Factory> {
    /**
     * Each call resolves the provider again and constructs a new QueryScalarExpression.Factory
     * around the result.
     */
    override fun get(): QueryScalarExpression.Factory = newInstance(factory.get())

    companion object {
        @JvmStatic
        fun create(factory: Provider<QueryRowsExpression.Factory>): QueryScalarExpression_Factory_Factory =
            QueryScalarExpression_Factory_Factory(factory)

        fun newInstance(factory: QueryRowsExpression.Factory): QueryScalarExpression.Factory = QueryScalarExpression.Factory(factory)
    }
}
