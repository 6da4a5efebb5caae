/*
 * Holds the parsed settings of a date-and-time selection: the context key that receives the result
 * and the context key for the start value.
 */
package group.infotech.mp.functions.datetime

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionParsingContext

class SelectDateTimeFunction(
    val key: String,
    val initialValue: String
) : Function {

    /**
     * Registered as "datetime"; unlike "date", both "key" and "initialValue" are required.
     */
    class Factory : FunctionFactory("datetime", { ctx: FunctionParsingContext ->
        SelectDateTimeFunction(
            ctx.getStringOrError("key"),
            ctx.getStringOrError("initialValue")
        )
    })
}
