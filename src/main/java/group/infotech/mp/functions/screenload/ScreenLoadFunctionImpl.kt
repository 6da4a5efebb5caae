/*
 * Links a screenload function config to ScreenLoadManager. The input expressions are evaluated
 * again on each run, so the screen receives the values current at call time.
 */
package group.infotech.mp.functions.screenload

import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.screenload.ScreenLoadManager
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread

/** screenload: shows the screen-load config [ScreenLoadFunction.screenload] with its evaluated input. */
class ScreenLoadFunctionImpl(
    private val manager: ScreenLoadManager,
    context: FunctionImplContext,
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        // The local shadows the inherited function with its cast type, and any other function type
        // throws ClassCastException.
        val function = function as ScreenLoadFunction
        // Input keys such as "(a, b)" spread into several entries, so the map passed on can have
        // more keys than input.
        manager.screenLoadShow(function.screenload, function.input.evaluateToObjectWithSpread(context))
    }
}
