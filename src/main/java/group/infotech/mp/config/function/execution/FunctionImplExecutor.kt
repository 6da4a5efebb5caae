/*
 * Concrete executor that passes its dependencies to FunctionImplExecutorImpl and gives it a
 * FunctionImplCreator built from the creator factory, with null as the second argument.
 */
package group.infotech.mp.config.function.execution

import group.infotech.mp.config.function.creation.FunctionImplCreator
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger

class FunctionImplExecutor(
    globalContext: MpContext,
    creatorFactory: SingletonFunctionCreationComponent.Factory,
    debugger: DbStateChangeDebugger,
    handler: ExceptionsHandler,
    db: MpDatabase,
) : FunctionImplExecutorImpl(
    globalContext, db, debugger, handler,
    FunctionImplCreator(creatorFactory, null)
) {
    /**
     * Every execution context starts from an empty map and ignores the passed context; its
     * callback throws NotImplementedError whenever it is invoked.
     */
    internal override fun createExecutionContext(context: MpContext): FunctionExecutionContextChangerImpl {
        return FunctionExecutionContextChangerImpl(emptyMap()) {
            throw NotImplementedError("Persisting function execution context is not supported in this context")
        }
    }
}
