/*
 * Deletes a single table row for the "delete-row" function. The Factory builds an F from a
 * required table name and an id expression. execute later evaluates that id against the current
 * context and passes the table and id to the repository.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression

class DeleteRowFunctionImpl(
    private val repository: TableRowRepository,
    context: FunctionImplContext) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        val function = function as F
        // A null id throws before any repository call, so nothing is deleted.
        val id = function.id.evaluate(context) ?: throw IllegalArgumentException("id must not be null")
        repository.delete(function.table, id)
    }

    class F(
        val table: String,
        val id: Expression
    ) : Function

    class Factory : FunctionFactory("delete-row", { context ->
        F(
            context.getStringOrError("table"),
            context.getExpression("id")
        )
    })
}
