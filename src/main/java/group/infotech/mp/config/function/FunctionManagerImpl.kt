/*
 * Gives out LaunchableFunction wrappers by code; the function is looked up through FunctionCreator
 * on every invoke, not when get is called. Calls switch to one thread named BackgroundFunction,
 * created on first use and shared by every wrapper from this manager.
 */
package group.infotech.mp.config.function

import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.function.execution.FunctionExecutor
import group.infotech.mp.context.MpContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

internal class FunctionManagerImpl(
    private val functionExecutor: FunctionExecutor,
    private val functionCreator: FunctionCreator,
) : FunctionManager {
    val dispatcher: ExecutorCoroutineDispatcher by lazy { newSingleThreadContext(name = "BackgroundFunction") }

    override fun get(code: String): LaunchableFunction = object : LaunchableFunction {
        override suspend fun invoke(context: MpContext) = withContext(dispatcher) {
            // coroutineScope hands the executor a scope and waits for its child coroutines before
            // invoke returns.
            coroutineScope {
                functionExecutor.executeFunction(
                    scope = this,
                    function = functionCreator.getFunction(code),
                    context = context,
                )
            }
        }
    }
}
