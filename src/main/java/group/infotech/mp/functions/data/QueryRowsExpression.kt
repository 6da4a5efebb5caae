/*
 * Runs a named query for "query-rows" and returns its rows. The Factory takes the first operand as
 * the query code and hands the remaining operands to the variadic object factory, which builds the
 * parameter expressions. evaluate layers the evaluated parameters onto the caller's context before
 * passing that context to QueryManager.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.VariadicObjectExpressionFactory

class QueryRowsExpression(
    private val queryManager: QueryManager,
    private val query: String,
    private val parameters: Map<String, Expression>
) : Expression {

    override fun evaluate(context: MpContext): Any? {
        var ctx = context
        if (parameters.isNotEmpty()) {
            // Every parameter is evaluated against the original context, because ctx is reassigned
            // only after mapValues finishes. As a result, parameters cannot refer to one another.
            ctx += parameters
                .mapValues { (_, value) -> value.evaluate(ctx) }
                .toMpContext()
        }
        val rows = queryManager.executeQuery(query, ctx)
        // An empty result becomes null, which query-row and query-scalar then reject as not
        // exactly one row.
        return rows.ifEmpty { null }
    }

    class Factory(
        private val queryManager: QueryManager,
    ) : VariadicObjectExpressionFactory("query-rows", { context, function ->
        // The first operand is the query code, the remaining ones describe its parameters
        val operands = context.operands.toMutableList()
        val query = operands.getOrNull(0) as? String
            ?: throw IllegalArgumentException("'${context.type}' requires first operand to be query code")
        operands.removeAt(0)

        val (parameters) = function(operands)

        @Suppress("UNCHECKED_CAST")
        QueryRowsExpression(queryManager, query, parameters as Map<String, Expression>)
    })
}
