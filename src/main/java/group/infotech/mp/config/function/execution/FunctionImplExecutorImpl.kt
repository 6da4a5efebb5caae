/*
 * Runs a function, or each child of a MultipleFunctionsFunction, in order inside one database
 * transaction launched on the caller's scope. The launch puts a key-recording context changer and
 * the transaction context into the coroutine context, where branchExecute later reads the changer
 * back. Each function becomes a FunctionImpl through functionImplCreator, and nested calls come
 * back through executeBranch. On success the recorded keys go to onSuccess before commit; any
 * other throwable rolls back and goes to exceptionHandler, while cancellation is swallowed and
 * counts as success.
 */
package group.infotech.mp.config.function.execution

import group.infotech.android.debugflags.DebugFlags
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionImpl
import group.infotech.mp.config.function.MultipleFunctionsFunction
import group.infotech.mp.config.function.creation.FunctionImplCreator
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.combineContexts
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Subclasses only supply createExecutionContext; the whole transaction and error flow is shared
 * here.
 */
abstract class FunctionImplExecutorImpl(
    val globalContext: MpContext,
    val db: MpDatabase,
    val dbStateChangeDebugger: DbStateChangeDebugger,
    val exceptionHandler: FunctionImplExecutionExceptionHandler,
    val functionImplCreator: FunctionImplCreator,
) : FunctionExecutor {

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger("Function")
    }

    /**
     * The result serves as the delegate behind the key-recording changer and as the last layer of
     * the combined context.
     */
    internal abstract fun createExecutionContext(context: MpContext): FunctionExecutionContextChangerImpl

    override fun executeFunction(
        scope: CoroutineScope,
        function: Function,
        context: MpContext,
        onSuccess: (keys: Set<String>) -> Unit
    ) {
        // A single function is wrapped in a list so both cases take the same loop.
        val functions =
            if (function is MultipleFunctionsFunction) function.functions
            else listOf(function)

        val executionContext = createExecutionContext(context)

        val keysChanged = mutableSetOf<String>()
        // Forwards every call to executionContext but records keys first; applying {a=1,b=2} and
        // then {a=3} reports {a,b}.
        val loggingContextChanger = object : FunctionExecutionContextChanger by executionContext {
            override fun applyContextChange(keysAndValues: Map<String, Any>) {
                keysChanged += keysAndValues.keys
                executionContext.applyContextChange(keysAndValues)
            }
        }

        // Layers the global context, the caller's context and the per-call execution context into
        // the one context each function receives.
        val mainChainContext = combineContexts(
            listOf(
                globalContext,
                context,
                executionContext,
            )
        )

        // A validation exception whose userErrorMessage is non-null shows that message; anything
        // else, including one with a null message, goes to showError.
        fun onChainError(exception: Throwable) {
            val error = (exception as? FunctionImplExecutionValidationException)
                ?.userErrorMessage
            if (error != null) exceptionHandler.showException(error)
            else exceptionHandler.showError(exception)
        }

        // An "EventLoop" interceptor means the scope runs inside runBlocking, so the transaction is driven synchronously
        val isRunBlocking =
            scope.coroutineContext[ContinuationInterceptor]?.javaClass?.simpleName == "EventLoop"

        @OptIn(InternalCoroutinesApi::class)
        val dbTransactionContext = db.getAsyncTransactionContext()
        if (DebugFlags.DEBUG) Unit
        // The holder must be in this context, since branchExecute fails with a
        // NullPointerException when it is absent.
        scope.launch(FunctionExecutionContextChangerHolder(loggingContextChanger)
            .plus(dbTransactionContext)) {
            try {
                try {
                    // Begin runs inside the try, so a failed begin still leads to rollback and
                    // onChainError.
                    if (isRunBlocking) db.beginTransaction() else db.beginTransactionAsync()
                    dbStateChangeDebugger.debug("tx", "begin")
                    log.debug("----START---")
                    executeBranch(functions, mainChainContext)
                    // onSuccess runs before commit, so if it throws, the transaction is rolled
                    // back instead.
                    onSuccess(keysChanged)
                    if (isRunBlocking) db.commitTransaction() else db.commitTransactionAsync()
                    dbStateChangeDebugger.debug("tx", "commit")
                } catch (t: Throwable) {
                    if (isRunBlocking) db.rollbackTransaction() else db.rollbackTransactionAsync()
                    dbStateChangeDebugger.debug("tx", "rollback")
                    onChainError(t)
                }
            } finally {
                log.debug("----END-----")
                log.debug("")
            }
        }
    }

    internal suspend fun executeBranch(functions: List<Function>, context: MpContext) {
        try {
            if (DebugFlags.DEBUG) Unit
            branchExecute(functions, context)
        } catch (t: Throwable) {
            // Cancellation ends the branch quietly and its caller carries on; every other
            // throwable propagates.
            functionFailedExpectedMessageOrThrow(t)
        } finally {
            if (DebugFlags.DEBUG) Unit
        }
    }

    suspend fun branchExecute(
        functions: List<Function>,
        context: MpContext
    ) {
        val execChanger = coroutineContext[FunctionExecutionContextChangerHolder]!!
            .functionExecutionContextChanger
        functions.forEach { function ->
            val functionImpl = functionImplCreator.createFunctionImpl(
                function,
                object : FunctionExecutionFunctionExecutor {
                    // Nested functions run through executeBranch, so a cancelled nested branch
                    // does not stop its parent's loop.
                    override suspend fun execute(function: Function, context: MpContext) {
                        executeBranch(
                            if (function is MultipleFunctionsFunction) function.functions else listOf(function),
                            context
                        )
                    }
                },
                execChanger
            )
            try {
                functionImpl.execute(context)
                // The trailing comma leaves error at its default of null, meaning success.
                logFunctionExecution(functionImpl,)
            } catch (t: Throwable) {
                // Only a cancellation reaches the logging step, because any other throwable is
                // rethrown right here.
                val errorMessage = functionFailedExpectedMessageOrThrow(t)
                logFunctionExecution(functionImpl, error = errorMessage)
                throw t
            }
        }
    }

    /**
     * Returns "CANCEL" for a CancellationException and rethrows anything else, so it never returns
     * for other errors.
     */
    fun functionFailedExpectedMessageOrThrow(t: Throwable) = when (t) {
        is CancellationException -> "CANCEL"
        else -> throw t
    }

    suspend fun logFunctionExecution(
        functionInfo: FunctionImpl,
        error: String? = null
    ) {
        if (DebugFlags.DEBUG) Unit
    }


}
