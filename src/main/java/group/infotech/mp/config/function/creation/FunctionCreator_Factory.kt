/*
 * Supplies FunctionCreator instances from Dagger providers. create only stores the three
 * providers. Each get call asks every provider for its current value and hands the values to
 * newInstance, which calls the constructor directly.
 */
package group.infotech.mp.config.function.creation

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.expression.ExpressionManager

class FunctionCreator_Factory private constructor(
    private val expressionManager: Provider<ExpressionManager>,
    private val functionFactories: Provider<Set<FunctionFactory>>,
    private val configStorage: Provider<ConfigStorage>,
) : Factory<FunctionCreator> {

    companion object {

        @JvmStatic
        fun create(
            expressionManager: Provider<ExpressionManager>,
            functionFactories: Provider<Set<FunctionFactory>>,
            configStorage: Provider<ConfigStorage>,
        ): FunctionCreator_Factory {
            return FunctionCreator_Factory(
                expressionManager, functionFactories, configStorage,
            )
        }


        /**
         * Lets callers that already hold the dependencies build a FunctionCreator without going
         * through providers.
         */
        fun newInstance(
            expressionManager: ExpressionManager,
            functionFactories: Set<FunctionFactory>,
            configStorage: ConfigStorage,
        ): FunctionCreator {
            return FunctionCreator(
                expressionManager, functionFactories, configStorage,
            )
        }
    }

    /**
     * Nothing is cached here, so every call returns a new FunctionCreator with its own lazily
     * built factory map.
     */
    override fun get(): FunctionCreator {
        return newInstance(
            expressionManager.get(), functionFactories.get(), configStorage.get(),
        )
    }
}
