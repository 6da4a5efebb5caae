/*
 * Implements "goto-screen", which navigates to a named screen with input and state values. Factory
 * gathers input from two places in the JSON and holds every input and state value as an expression
 * in F. execute evaluates them against the MpContext, builds a ScreenDescriptor, records a debug
 * event and asks the router to go to it.
 */
package group.infotech.mp.functions.navigation

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.ScreenRouter

class GoToScreenFunctionImpl constructor(
    private val dbStateChangeDebugger: DbStateChangeDebugger,
    private val screenContainerRouter: ScreenRouter,
    context: FunctionImplContext
) : FunctionImplBase(context){
    class Factory : FunctionFactory("goto-screen", { context ->

        //get screen
        val screen = context.getStringOrError("screen")

        //get input
        val input = context.get("input") as? Map<String,Any?>
        // get state
        val state = context.getObjectOrNull("state")

        //get input
        val inputs = context.json
            .minus(listOf("type", "screen", "input", "state"))
            .plus(input ?: emptyMap<String, Any?>())

        val inputExpressions = inputs.mapValues { context.createExpression(it.value!!) }
        val stateExpressions = (state ?: emptyMap()).mapValues { context.createExpression(it.value!!) }
       GoToScreenFunctionImpl.F(screen=screen, input = inputExpressions, state = stateExpressions)
    })

    override suspend fun execute(context: MpContext) {
        val args = function as F
        ScreenDescriptor(
            args.screen,
            input = args.input.evaluateToObjectWithSpread(context),
            state = args.state.evaluateToObjectWithSpread(context)).also {
            dbStateChangeDebugger.debug("goto-screen")
            screenContainerRouter.goTo(listOf(it))
        }
    }

    class F(val screen: String, val input: Map<String, Expression>, val state: Map<String, Expression>) :
        Function
}
