/*
 * Holds the parsed settings of a date-only selection: the context key that receives the result and
 * an optional context key for the start value.
 */
package group.infotech.mp.functions.datetime

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionParsingContext

class SelectDateFunction(
    val key: String,
    val initialValue: String?
) : Function {

    /**
     * Registered as "date"; "key" is required, while a missing "initialValue" gives null.
     */
    class Factory : FunctionFactory("date", { ctx: FunctionParsingContext ->
        SelectDateFunction(
            ctx.getStringOrError("key"),
            ctx.getStringOrNull("initialValue")
        )
    })
}
