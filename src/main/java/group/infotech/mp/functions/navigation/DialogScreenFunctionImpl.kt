/*
 * Turns a "dialog-screen" configuration entry into a function that opens a screen as a dialog. The
 * nested Factory reads the JSON once, keeps the required screen name and holds the other values as
 * expressions in F. execute later evaluates those expressions against the current MpContext and
 * hands the resulting descriptor to the router.
 */
package group.infotech.mp.functions.navigation

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.ScreenRouter

class DialogScreenFunctionImpl constructor(
    private val router: ScreenRouter,
    context: FunctionImplContext
) : FunctionImplBase(context){
    class Factory : FunctionFactory("dialog-screen", { context ->

        //get screen
        val screen = context.getStringOrError("screen")

        //get input
        val input = context.json.minus(listOf("type", "screen", "state"))
        val inputExpressions = input.mapValues { context.createExpression(it.value) }

        //get state
        val state = context.getObjectOrNull("state") ?: emptyMap()
        /**
         * State is optional and defaults to empty; a null value inside it fails here with a
         * NullPointerException.
         */
        val stateExpressions = state.mapValues { context.createExpression(it.value!!) }

       DialogScreenFunctionImpl.F(
            screen= screen,
            input = inputExpressions,
            state = stateExpressions)
    })

    override suspend fun execute(context: MpContext) {
        val args = function as F
        router.showDialogScreen(
            ScreenDescriptor(
                args.screen,
                input = args.input.evaluateToObjectWithSpread(context),
                state = args.state.evaluateToObjectWithSpread(context)
            )
        )
    }

    class F(val screen: String, val input: Map<String, Expression>, val state: Map<String, Expression>) :
        Function
}
