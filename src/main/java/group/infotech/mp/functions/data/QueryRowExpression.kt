/*
 * Turns a "query-rows" result into a single column-to-value map for "query-row". The Factory wraps
 * the expression that QueryRowsExpression.Factory builds from the same context. evaluate requires
 * exactly one row and decodes each column value with jsonStringToValue.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

class QueryRowExpression(private val queryRows: Expression) : Expression {

    override fun evaluate(context: MpContext): Any? {
        val rows = queryRows.evaluate(context)
        // Because query-rows yields null when no rows match, a query with no matches also throws
        // here instead of returning null.
        if (rows !is List<*> || rows.size != 1) throw IllegalArgumentException("'query-row' must return exactly one row, rows=$rows")
        val row = rows.first()
        row as DataRow

        return row.keys.associateWith { jsonStringToValue(row[it]) }
    }

    class Factory(
        private val factory: QueryRowsExpression.Factory
    ) : DefaultExpressionFactory("query-row", { context ->
        QueryRowExpression(
            factory.create(context)
        )
    })
}
