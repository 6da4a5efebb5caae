/*
 * Inserts one row for the "insert-row" function. The Factory captures a table name and a row
 * expression. execute evaluates that expression into a column-to-value map and hands it, with the
 * table, to the repository.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateObject

class InsertRowFunctionImpl(
    private val repository: TableRowRepository,
    context: FunctionImplContext) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        val function = function as F
        @Suppress("UNCHECKED_CAST")
        val row = function.row.evaluateObject(context) as Map<String, Any?>? ?: throw IllegalArgumentException("row must not be null")
        repository.insert(function.table, row)
    }

    class F(
        val table: String,
        val row: Expression
    ) : Function

    class Factory : FunctionFactory("insert-row", { context ->
        F(
            context.getStringOrError("table"),
            context.getExpression("row")
        )
    })
}
