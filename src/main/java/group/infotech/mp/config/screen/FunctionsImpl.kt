/*
 * Turns function references into ExecutableFunction wrappers that run through the executor and
 * expose a Boolean running state. function(ref) resolves the reference, records the function under
 * it and wraps it. Every wrapper is kept in associations, so a start or finish can update all
 * wrappers whose functions share a reference group. implicitFunctionExecutionContext is combined
 * with each call's context when a function runs. If resolution fails, the wrapper only reports the
 * error.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.function.ScreenFunctionExecutor
import group.infotech.mp.configs.extracter.ConfigNotFoundException
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.ui.UiErrorReporter

import javax.inject.Inject

public class FunctionsImpl @Inject constructor(
    private val executor: ScreenFunctionExecutor,
    private val functionCreator: FunctionCreator,
    private val uiErrorReporter: UiErrorReporter,
) : Functions {

    /**
     * Insertion order decides which group the propagation loop checks first, and one function may
     * sit under several references.
     */
    private val functionReferences = linkedMapOf<String, MutableList<Function>>()
    /**
     * Keys are the anonymous wrapper objects, so each call to toExecutableFunction adds its own
     * entry, even for the same Function.
     */
    private val associations = hashMapOf<ExecutableFunction, Function>()
    /**
     * Read on every execution rather than at wrap time, so changing it also affects wrappers
     * created earlier.
     */
    internal var implicitFunctionExecutionContext: MpContext = EmptyMpContext

    override fun function(ref: String): ExecutableFunction {
        return try {
            val function = try {
                functionCreator.getFunction(ref)
            } catch (e: ConfigNotFoundException) {
                functionCreator.createRuntimeFunction(ref)
            }
            functionReferences.getOrPut(ref) { mutableListOf() }.add(function)
            toExecutableFunction(function)
        } catch (t: Throwable) {
            object : ExecutableFunction {
                override fun executeAsync(context: MpContext) {
                    uiErrorReporter.reportError(t)
                }

                override suspend fun execute(context: MpContext) {
                    uiErrorReporter.reportError(t)
                }

                override val value: Boolean = false
            }
        }
    }

    /**
     * This function is not added to functionReferences, so propagation finds no group for it:
     * executeAsync still sets its own value, but execute leaves it unchanged.
     */
    override fun function(function: Function): ExecutableFunction {
        return toExecutableFunction(function)
    }

    private fun toExecutableFunction(function: Function): ExecutableFunction {
        return object : ExecutableFunction, MutableState<Boolean> by mutableStateOf(false) {
            override fun executeAsync(context: MpContext) {
                val context = implicitFunctionExecutionContext + context
                updateStateForSelfAndReferences(this, true)
                // Set directly so the wrapper shows running even when it belongs to no reference
                // group.
                value = true
                executor.executeFunctionAsync(function, context) {
                    updateStateForSelfAndReferences(this, false)
                    value = false
                }
            }

            override suspend fun execute(context: MpContext) {
                val context = implicitFunctionExecutionContext + context
                updateStateForSelfAndReferences(this, true)
                try {
                    executor.executeFunction(function, context)
                } catch (t: Throwable) {
                    updateStateForSelfAndReferences(this, false)
                    throw t
                }
                updateStateForSelfAndReferences(this, false)
            }
        }.also { associations[it] = function }
    }

    fun addFunctionReferences(references: Map<String, List<Function>>) {
        references.forEach { (k, v) ->
            functionReferences.getOrPut(k) { mutableListOf() }.addAll(v)
        }
    }

    fun addFunctionReference(ref: String, executableFunction: Function) {
        functionReferences.getOrPut(ref) { mutableListOf() }.add(executableFunction)
    }

    // Sets the running state of every function registered under the first reference that contains this one.
    private fun updateStateForSelfAndReferences(
        executableFunction: ExecutableFunction,
        isRunning: Boolean
    ) {
        // Cannot miss for wrappers from toExecutableFunction, because each is stored in
        // associations as soon as it is built.
        val function = associations.getValue(executableFunction)
        for ((_, functions) in functionReferences) {
            // Compared by identity, not equals.
            if (functions.any { it === function }) {
                functions.forEach { fn ->
                    associations.forEach { (key, value) ->
                        if (value === fn) {
                            (key as MutableState<Boolean>).value = isRunning
                        }
                    }
                }
                // Only the first matching group is updated; later groups holding the same function
                // keep their state.
                break
            }
        }
    }
}
