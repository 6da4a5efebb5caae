/*
 * Describes a "screenload" function read from configuration: the name of a screen load plus a map
 * of input expressions.
 */
package group.infotech.mp.functions.screenload

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.expression.Expression

class ScreenLoadFunction(val screenload: String, val input: Map<String, Expression>): Function {
    class Factory : FunctionFactory(
            "screenload",
            { ctx: FunctionParsingContext ->
                ScreenLoadFunction(
                        screenload = ctx.getStringOrError("screenload"),
                        input = (ctx - setOf("type", "screenload"))
                                .mapValues { ctx.createExpression(it.value) }
                )
            }
    )
}
