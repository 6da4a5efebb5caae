/*
 * Holds the parsed form of "request-cancel", with the entity name as a required plain string and
 * entityId as an expression that is evaluated later.
 */
package group.infotech.mp.functions.request

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.expression.Expression

class RequestCancelFunction(val entity: String, val entityId: Expression) : Function {
    class Factory : FunctionFactory("request-cancel", { ctx ->
        RequestCancelFunction(ctx.getStringOrError("entity"), ctx.getExpression("entityId"))
    })
}
