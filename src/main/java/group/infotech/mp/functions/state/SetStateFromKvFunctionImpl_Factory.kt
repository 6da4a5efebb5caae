/*
 * Creates SetStateFromKvFunctionImpl for dependency injection. create stores three untyped
 * providers. get reads each one, casts the values to KeyValueStorage,
 * FunctionExecutionContextChanger and FunctionImplContext, and passes them to newInstance, which
 * calls the constructor. Each get call builds a new instance from whatever the providers return at
 * that moment.
 */
package group.infotech.mp.functions.state

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SetStateFromKvFunctionImpl_Factory private constructor(
    private val kv: Provider<*>,
    private val functionExecutionContextChanger: Provider<*>,
    private val contextProvider: Provider<*>
) : Factory<SetStateFromKvFunctionImpl> {

    /**
     * Argument order must match the constructor: storage, changer, then context. A provider of the
     * wrong type throws ClassCastException here.
     */
    override fun get(): SetStateFromKvFunctionImpl {
        return newInstance(
            kv.get() as KeyValueStorage,
            functionExecutionContextChanger.get() as FunctionExecutionContextChanger,
            contextProvider.get() as FunctionImplContext
        )
    }

    companion object {

        @JvmStatic
        fun create(
            kv: Provider<*>,
            functionExecutionContextChanger: Provider<*>,
            contextProvider: Provider<*>
        ): SetStateFromKvFunctionImpl_Factory {
            // The constructor is private, so create is the only way to obtain a factory from
            // outside this class.
            return SetStateFromKvFunctionImpl_Factory(
                kv,
                functionExecutionContextChanger,
                contextProvider
            )
        }

        fun newInstance(
            kv: KeyValueStorage,
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext
        ): SetStateFromKvFunctionImpl {
            return SetStateFromKvFunctionImpl(
                kv,
                functionExecutionContextChanger,
                context
            )
        }
    }
}
