/*
 * Turns the result of an inner select-rows expression into one map keyed by column name, passing
 * each value through jsonStringToValue. Its Factory registers the name select-row and wraps
 * whatever SelectRowsExpression.Factory builds from the same argument.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

class SelectRowExpression(private val selectRows: Expression) : Expression {
    override fun evaluate(context: MpContext): Any {
        val rows = selectRows.evaluate(context)
        // A non-list result, an empty list or more than one row all throw
        // IllegalArgumentException.
        require(rows is List<*> && rows.size == 1) { "select-row must return exactly one row, rows=$rows" }
        val row = rows.first() as DataRow
        return row.keys.associateWith {
            row.get(it).jsonStringToValue()
        }
    }

    class Factory(private val factory: SelectRowsExpression.Factory) : DefaultExpressionFactory(
        "select-row",
        { SelectRowExpression(factory.create(it)) }
    )
}
