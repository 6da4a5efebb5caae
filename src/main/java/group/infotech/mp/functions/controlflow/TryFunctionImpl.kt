/*
 * Implements the "try" control-flow function: its Factory reads optional try and catch functions
 * into TryFunctionArgs. execute runs the try branch through the function executor, logs any
 * Throwable it raises at info level, then runs the catch branch, if any, with the throwable
 * exposed under the key "e". Without a catch branch the failure is swallowed.
 */
package group.infotech.mp.functions.controlflow

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.context.plus

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TryFunctionImpl(
    private val functionExecutor: FunctionExecutionFunctionExecutor,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    private val log: Logger = LoggerFactory.getLogger(TryFunctionImpl::class.java)

    override suspend fun execute(context: MpContext) {
        val args = function as TryFunctionArgs
        val tryFunction = args.`try`
        val catchFunction = args.`catch`
        try {
            // If no try function was configured, !! throws NullPointerException inside this block,
            // so it is caught and handled like any other failure.
            functionExecutor.execute(tryFunction!!, context)
        } catch (e: Throwable) {
            log.info("try: catch: ", e)

            if (catchFunction != null) {
                // Exceptions thrown by the catch branch are not caught here and propagate to the
                // caller.
                val catchContext = context + mpContextOf("e" to e)
                functionExecutor.execute(catchFunction, catchContext)
            }
        }
    }

    class TryFunctionArgs(
        val `try`: Function?,
        val `catch`: Function?
    ): Function

    class Factory : FunctionFactory(
        "try",
        {
            TryFunctionArgs(
                `try` = it.extractFunctionOrNull("try"),
                `catch` = it.extractFunctionOrNull("catch")
            )
        }
    )
}
