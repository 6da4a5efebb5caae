/*
 * Implements a "goback" function that can pass values back to the previous screen before leaving
 * the current one. Factory keeps only the optional state object, held as expressions. execute
 * evaluates it against the MpContext, writes the result into the state of the current screen's
 * parent, then triggers the activity's back handling.
 */
package group.infotech.mp.functions.navigation

import android.app.Activity
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenRepository
import group.infotech.mp.screen.ScreenStateRepository

class GoBackFunctionImpl constructor(
    private val act: Activity,
    private val screen: Screen,
    private val screenRepository: ScreenRepository,
    private val screenStateRepositoryFactory: ScreenStateRepository.Factory,
    context: FunctionImplContext
) : FunctionImplBase(context){
    class Factory : FunctionFactory("goback", { context ->

        //get state
        val state = context.getObjectOrNull("state") ?: emptyMap()

        //convert expressions
        val stateExpressions = state.mapValues { context.createExpression(it.value!!) }

       GoBackFunctionImpl.F(state = stateExpressions)
    })

    override suspend fun execute(context: MpContext) {
        //Mapping state to parent before going back
        if((function as F).state.isNotEmpty()){
            screenRepository.getParent(screen)?.let { parent ->
                screenStateRepositoryFactory
                    .create(parent)
                    .setState((function as F).state.evaluateToObjectWithSpread(context))
            }
        }

        //Calling go back
        act.onBackPressed()
    }

    class F(val state: Map<String, Expression>) : Function
}
