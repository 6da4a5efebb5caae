/*
 * Reduces an inner select-rows result to one value. The list must hold exactly one DataRow with
 * exactly one column, and that column's value is returned as stored, without the jsonStringToValue
 * step that select-row applies. Its Factory registers the name select-scalar.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression

class SelectScalarExpression(private val selectRows: Expression) : Expression {
    override fun evaluate(context: MpContext): Any? {
        val rows = selectRows.evaluate(context)
        require(rows is List<*> && rows.size == 1) { "'select-scalar' must return exactly one row. rows=$rows" }
        val row = rows.first() as DataRow
        // For example, a single row with two columns passes the row check above but throws here.
        require(row.keys.size == 1) { "`select-scalar` must return exactly one column: row=$row" }
        return row.values.first()
    }

    class Factory(private val factory: SelectRowsExpression.Factory) : DefaultExpressionFactory(
        "select-scalar",
        { SelectScalarExpression(factory.create(it)) }
    )
}
