/*
 * Builds SelectDurationFunctionImpl instances for dependency injection, in the shape of Dagger
 * factories. The three providers are kept untyped. get resolves each one again on every call,
 * casts it to the expected type and passes the results to newInstance, which calls the
 * constructor.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SelectDurationFunctionImpl_Factory : Factory<SelectDurationFunctionImpl> {
    /**
     * Untyped: whatever it supplies must be an Activity, or get fails with a ClassCastException.
     */
    private val act: Provider<*>

    private val functionExecutionContextChanger: Provider<*>

    private val contextProvider: Provider<*>

    constructor(
        act: Provider<*>,
        functionExecutionContextChanger: Provider<*>,
        contextProvider: Provider<*>
    ) {
        this.act = act
        this.functionExecutionContextChanger = functionExecutionContextChanger
        this.contextProvider = contextProvider
    }

    /**
     * A new SelectDurationFunctionImpl is built on each call, and nothing is cached here.
     */
    override fun get(): SelectDurationFunctionImpl {
        return newInstance(
            act.get() as Activity,
            functionExecutionContextChanger.get() as FunctionExecutionContextChanger,
            contextProvider.get() as FunctionImplContext
        )
    }

    companion object {
        /**
         * Only stores the providers; nothing is resolved until get.
         */
        @JvmStatic
        fun create(
            act: Provider<*>,
            functionExecutionContextChanger: Provider<*>,
            contextProvider: Provider<*>
        ): SelectDurationFunctionImpl_Factory {
            return SelectDurationFunctionImpl_Factory(
                act,
                functionExecutionContextChanger,
                contextProvider
            )
        }

        /**
         * Builds directly from values that are already resolved, without going through any
         * provider.
         */
        fun newInstance(
            act: Activity,
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext
        ): SelectDurationFunctionImpl {
            return SelectDurationFunctionImpl(act, functionExecutionContextChanger, context)
        }
    }
}
