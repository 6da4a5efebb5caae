/*
 * Turns a "replace-top" configuration into a list of screen descriptions and hands that list to
 * the router when the function runs. The nested Factory parses the JSON once into F, a list of
 * StackPart entries. Each entry holds a screen name plus input and state expressions that are not
 * yet evaluated. When run, execute evaluates those expressions against the current MpContext and
 * builds one ScreenDescriptor per part, keeping their order. It then passes the whole list to
 * router.replaceTop in a single call.
 */
package group.infotech.mp.functions.navigation

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.FunctionParsingContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.ScreenRouter

@AutoCreate
class ReplaceTopFunctionImpl constructor(private val router: ScreenRouter, context: FunctionImplContext): FunctionImplBase(context) {
    class Factory: FunctionFactory("replace-top", { ctx ->
        fun part(ctx: FunctionParsingContext): StackPart {
            val screen = ctx.getStringOrError("screen")

            // Every key except the reserved ones is treated as screen input
            val input = (ctx.json - listOf("type", "screen", "state")).mapValues { (_, e) ->
                ctx.createExpression(e)
            }

            val state = (ctx.getObjectOrNull("state") ?: emptyMap()).mapValues { (_, e) ->
                ctx.createExpression(e!!)
            }

            return StackPart(screen, input, state)
        }

        // Without an explicit "stack" the function itself describes a single screen
        F(ctx.extractListOrNull("stack", ::part) ?: listOf(part(ctx)))
    })

    class F(val stack: List<StackPart>): Function

    class StackPart(
        val screen: String,
        val input: Map<String, Expression>,
        val state: Map<String, Expression>,
    )

    override suspend fun execute(context: MpContext) {
        /**
         * execute expects the parsed function to be F, and any other Function type throws
         * ClassCastException on this cast.
         */
        val function = function as F

        val stack = function.stack.map { part ->
            ScreenDescriptor(
                part.screen,
                input = part.input.evaluateToObjectWithSpread(context),
                state = part.state.evaluateToObjectWithSpread(context)
            )
        }

        router.replaceTop(stack)
    }
}
