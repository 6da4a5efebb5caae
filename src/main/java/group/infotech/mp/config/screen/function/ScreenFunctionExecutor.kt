package group.infotech.mp.config.screen.function

import group.infotech.mp.config.function.Function
import group.infotech.mp.context.MpContext

/** Runs a screen's functions: suspending until they finish, or in the screen's scope with [callback] when done. */
interface ScreenFunctionExecutor {
    suspend fun executeFunction(function: Function, context: MpContext)

    fun executeFunctionAsync(function: Function, context: MpContext, callback: () -> Unit)
}
