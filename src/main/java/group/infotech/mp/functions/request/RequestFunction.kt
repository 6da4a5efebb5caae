/*
 * Describes a "request" function read from configuration. Its Factory registers the type name
 * "request" and builds the object from a FunctionParsingContext. The raw request value is
 * converted into a RequestContainer, and the entity fields are read as strings or expressions.
 */
package group.infotech.mp.functions.request

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.requestcontainer.RequestContainer

class RequestFunction(
    val request: RequestContainer,
    val entity: String?,
    val entityId: Expression?,
    val chainEntity: String?,
    val chainEntityId: Expression?,
    val entityMergeRequests: Boolean
) : Function {
    class Factory : FunctionFactory(
        "request",
        { ctx: FunctionParsingContext ->
            RequestFunction(
                request = ctx.getValue("request")
                    .let { RequestContainer.formJson(it) },
                entity = ctx.getStringOrNull("entity"),
                entityId = ctx.getExpressionOrNull("entityId"),
                chainEntity = ctx.getStringOrNull("chainEntity"),
                chainEntityId = ctx.getExpressionOrNull("chainEntityId"),
                entityMergeRequests = ctx.getBoolean("entityMergeRequests")
            )
        }
    )
}
