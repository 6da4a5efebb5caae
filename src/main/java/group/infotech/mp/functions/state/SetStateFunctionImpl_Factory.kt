/*
 * Supplies SetStateFunctionImpl instances to dependency injection. create keeps one provider for
 * the context changer and one for the function context. get asks both for a value on every call,
 * casts them and builds a fresh instance through newInstance.
 */
package group.infotech.mp.functions.state

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SetStateFunctionImpl_Factory private constructor(
    private val functionExecutionContextChanger: Provider<*>,
    private val contextProvider: Provider<*>
) : Factory<SetStateFunctionImpl> {

    /**
     * The casts throw ClassCastException if a provider yields another type.
     */
    override fun get(): SetStateFunctionImpl {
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
        ): SetStateFunctionImpl_Factory {
            // This is the only entry point, since the constructor is private. @JvmStatic makes it
            // a static method for Java callers.
            return SetStateFunctionImpl_Factory(
                functionExecutionContextChanger,
                contextProvider
            )
        }

        fun newInstance(
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext
        ): SetStateFunctionImpl {
            return SetStateFunctionImpl(
                functionExecutionContextChanger,
                context
            )
        }
    }
}
