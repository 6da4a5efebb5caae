/*
 * Builds SetKvFunctionImpl for dependency injection. create wraps a storage provider and a context
 * provider. Each get call reads both, casts the values to their concrete types and hands them to
 * newInstance, which calls the constructor in the same argument order.
 */
package group.infotech.mp.functions.state

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.function.FunctionImplContext

class SetKvFunctionImpl_Factory private constructor(
    private val kv: Provider<*>,
    private val contextProvider: Provider<*>
) : Factory<SetKvFunctionImpl> {

    override fun get(): SetKvFunctionImpl {
        // A provider that returns another type fails here with ClassCastException.
        return newInstance(kv.get() as KeyValueStorage, contextProvider.get() as FunctionImplContext)
    }

    companion object {

        @JvmStatic
        fun create(
            kv: Provider<*>,
            contextProvider: Provider<*>
        ): SetKvFunctionImpl_Factory {
            return SetKvFunctionImpl_Factory(
                kv,
                contextProvider
            )
        }

        fun newInstance(
            kv: KeyValueStorage,
            context: FunctionImplContext
        ): SetKvFunctionImpl {
            return SetKvFunctionImpl(
                kv,
                context
            )
        }
    }
}
