package group.infotech.mp.config.screen.function

import group.infotech.android.activity.ActivityOrientationLockManager
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.execution.ScreenFunctionImplExecutor
import group.infotech.mp.config.screen.Queries
import group.infotech.mp.config.screen.States
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * [ScreenFunctionExecutor] through the screen's [ScreenFunctionImplExecutor]: the screen keeps its orientation while
 * a function runs, and the screen parameters its functions changed refresh the queries and states that read them.
 */
class FunctionExecutorImpl(
    private val orientationLockManager: ActivityOrientationLockManager,
    private val screenScope: CoroutineScope,
    private val executor: ScreenFunctionImplExecutor,
    private val queries: Queries,
    private val states: States,
) : ScreenFunctionExecutor {

    override suspend fun executeFunction(function: Function, context: MpContext) {
        val locked = orientationLockManager.isLocked()
        if (!locked) orientationLockManager.orientationLock()
        try {
            // The executor launches the chain in the scope it is given; this waits for it
            coroutineScope {
                executor.executeFunction(this, function, context) { keys ->
                    val changed = keys.toTypedArray()
                    queries.notifyQueries(*changed)
                    states.notifyStates(*changed)
                }
            }
        } finally {
            if (!locked) orientationLockManager.orientationUnlock()
        }
    }

    override fun executeFunctionAsync(function: Function, context: MpContext, callback: () -> Unit) {
        screenScope.launch {
            try {
                executeFunction(function, context)
            } finally {
                callback()
            }
        }
    }
}
