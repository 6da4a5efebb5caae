/*
 * Supplies SpreadStateFunctionImpl instances to dependency injection, built from a context changer
 * and a function context. The two untyped providers given to create are read on each get call.
 * Their values are cast to concrete types and passed to newInstance, so every call yields a new
 * instance.
 */
package group.infotech.mp.functions.state

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SpreadStateFunctionImpl_Factory private constructor(
    private val functionExecutionContextChanger: Provider<*>,
    private val contextProvider: Provider<*>
) : Factory<SpreadStateFunctionImpl> {

    /**
     * Providers are read in constructor order: changer first, then context. A value of the wrong
     * type throws ClassCastException.
     */
    override fun get(): SpreadStateFunctionImpl {
        return newInstance(
            functionExecutionContextChanger.get() as FunctionExecutionContextChanger,
            contextProvider.get() as FunctionImplContext
        )
    }

    companion object {

        @JvmStatic
        fun create(
            functionExecutionContextChanger: Provider<*>,
            contextProvider: Provider<*>
        ): SpreadStateFunctionImpl_Factory {
            return SpreadStateFunctionImpl_Factory(
                functionExecutionContextChanger,
                contextProvider
            )
        }

        fun newInstance(
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext
        ): SpreadStateFunctionImpl {
            return SpreadStateFunctionImpl(
                functionExecutionContextChanger,
                context
            )
        }
    }
}
