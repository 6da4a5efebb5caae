/*
 * Deletes rows for the "delete-rows" function. The Factory reads a required table name and an
 * optional ids expression. execute clears the whole table when no ids expression was configured;
 * otherwise it deletes the listed ids.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

class DeleteRowsFunctionImpl(
    private val repository: TableRowRepository,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        val function = function as F
        // Without ids the whole table is cleared
        if (function.ids == null) {
            repository.delete(function.table)
            return
        }
        val ids = function.ids.evaluateArray(context)
        // An ids expression that evaluates to null or an empty list deletes nothing, unlike an
        // absent expression, which clears the table.
        if (ids.isNullOrEmpty()) return

        // Null entries are dropped, so [3, null, 7] deletes ids 3 and 7.
        repository.delete(function.table, ids.filterNotNull())
    }

    class F(
        val table: String,
        val ids: Expression?
    ) : Function


    class Factory : FunctionFactory("delete-rows", { context ->
        F(
            context.getStringOrError("table"),
            context.getExpressionOrNull("ids"))
    })
}
