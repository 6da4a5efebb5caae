/*
 * Specializes FunctionImplExecutorImpl for one screen. The base executor is wired with a
 * FunctionImplCreator built from both the singleton and the screen creation components. Functions
 * run against the screen's input and state, taken from ScreenStateManager as JSON strings and
 * decoded into values. State writes go back to the manager and are then reported to
 * DbStateChangeDebugger under the screen's code.
 */
package group.infotech.mp.config.function.execution

import group.infotech.mp.config.function.creation.FunctionImplCreator
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.json.jsonStringToValue
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateManager

class ScreenFunctionImplExecutor(
    private val screen: Screen,
    globalContext: MpContext,
    dbStateChangeDebugger: DbStateChangeDebugger,
    private val screenStateManager: ScreenStateManager,
    singletonCreationComponent: SingletonFunctionCreationComponent.Factory,
    screenFunctionCreationComponent: ScreenFunctionCreationComponent.Factory,
    exceptionsHandler: ScreenExceptionsHandler,
    db: MpDatabase,
) : FunctionImplExecutorImpl(
    globalContext,
    db,
    dbStateChangeDebugger,
    exceptionsHandler,
    FunctionImplCreator(
        singletonCreationComponent,
        screenFunctionCreationComponent
    )
) {
    /**
     * mapValues builds a new map, so the decoded values are a snapshot taken when the context is
     * created.
     */
    override fun createExecutionContext(context: MpContext): FunctionExecutionContextChangerImpl {
        return FunctionExecutionContextChangerImpl(
            screenStateManager
                .inputAndState
                .mapValues { (_, valueJson) -> jsonStringToValue(valueJson) },
            {
                // The state is stored before the debugger is notified, so each debug entry
                // describes a change that has already been applied.
                screenStateManager.setState(it)
                dbStateChangeDebugger.debug("state", screen.code, it)
            }
        )
    }
}
