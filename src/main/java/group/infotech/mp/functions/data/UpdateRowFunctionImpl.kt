/*
 * Implements the update-row function. execute evaluates the configured row expression against the
 * runtime context and requires a non-null object. It then passes that object as a column map to
 * the repository's update for the configured table. F holds the table name and row expression that
 * Factory reads from configuration, and execute casts the inherited function to F to reach them.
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

class UpdateRowFunctionImpl(
    private val repository: TableRowRepository,
    context: FunctionImplContext,
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        (function as F).row.evaluateObject(context).let {
            requireNotNull(it) { "row must not be null" }
        }.let {
            // At runtime only the Map type is checked, not the key or value types.
            @Suppress("UNCHECKED_CAST")
            repository.update((function as F).table, it as Map<String, Any?>)
        }
    }

    class F(
        val table: String,
        val row: Expression,
    ) : Function

    class Factory : FunctionFactory(
        "update-row",
        {
            F(
                table = it.getStringOrError("table"),
                row = it.getExpression("row"),
            )
        }
    )
}
