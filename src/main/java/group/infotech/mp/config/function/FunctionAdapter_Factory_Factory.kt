/*
 * Dagger factory for FunctionAdapter.Factory. It keeps the FunctionCreator provider and passes it
 * on without calling it, so the creator is resolved only when an adapter is created. Each get
 * builds a new factory instance.
 */
package group.infotech.mp.config.function

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.creation.FunctionCreator

internal class FunctionAdapter_Factory_Factory private constructor(
    private val functionCreator: Provider<FunctionCreator>,
) : Factory<FunctionAdapter.Factory> {

    override fun get(): FunctionAdapter.Factory = newInstance(functionCreator)

    companion object {
        @JvmStatic
        fun create(functionCreator: Provider<FunctionCreator>): FunctionAdapter_Factory_Factory =
            FunctionAdapter_Factory_Factory(functionCreator)

        fun newInstance(functionCreator: Provider<FunctionCreator>): FunctionAdapter.Factory =
            FunctionAdapter.Factory(functionCreator)
    }
}
