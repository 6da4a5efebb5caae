package group.infotech.mp.functions.state

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.expression.Expression

// Every json key except "type" is parsed into an expression.
abstract class StateFunctionFactory(
    name: String,
    create: (Map<String, Expression>) -> Function
) : FunctionFactory(
    name,
    { context ->
        create(
            (context.json - "type").mapValues { (_, v) -> context.createExpression(v) as Expression }
        )
    }
)
