/*
 * Dagger factory for FunctionManagerImpl. create only stores the executor and creator providers;
 * get asks both providers and builds a new manager on each call, so each manager gets its own
 * lazily created BackgroundFunction thread. newInstance builds a manager from dependencies that
 * are already resolved.
 */
package group.infotech.mp.config.function

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.function.execution.FunctionExecutor

internal class FunctionManagerImpl_Factory private constructor(
    private val functionExecutor: Provider<FunctionExecutor>,
    private val functionCreator: Provider<FunctionCreator>,
) : Factory<FunctionManagerImpl> {

    override fun get(): FunctionManagerImpl = newInstance(functionExecutor.get(), functionCreator.get())

    companion object {
        @JvmStatic
        fun create(
            functionExecutor: Provider<FunctionExecutor>,
            functionCreator: Provider<FunctionCreator>,
        ): FunctionManagerImpl_Factory = FunctionManagerImpl_Factory(functionExecutor, functionCreator)

        fun newInstance(
            functionExecutor: FunctionExecutor,
            functionCreator: FunctionCreator,
        ): FunctionManagerImpl = FunctionManagerImpl(functionExecutor, functionCreator)
    }
}
