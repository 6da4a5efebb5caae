/*
 * Reduces a "query-rows" result to one value for "query-scalar". The Factory wraps the expression
 * that QueryRowsExpression.Factory builds from the same context. evaluate checks for exactly one
 * row with exactly one column and then returns that column's value.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression

class QueryScalarExpression(private val queryRows: Expression) : Expression {

    override fun evaluate(context: MpContext): Any? {
        val rows = queryRows.evaluate(context)
        if (rows !is List<*> || rows.size != 1) throw IllegalArgumentException("'query-scalar' must return exactly one row, rows=$rows")
        val row = rows.first()
        row as DataRow

        require(row.keys.size == 1) { "`query-scalar` query must return exactly one column: columns=${row.keys.contentToString()}"}

        // Unlike query-row, the value is returned as stored, without passing through
        // jsonStringToValue.
        return row.values.first()
    }

    class Factory(
        private val factory: QueryRowsExpression.Factory
    ) : DefaultExpressionFactory("query-scalar", { context ->
        QueryScalarExpression(
            factory.create(context)
        )
    })
}
