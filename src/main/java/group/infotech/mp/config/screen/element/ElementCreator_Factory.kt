/*
 * Supplies ElementCreator instances from five providers: three element-factory sets, a
 * FunctionCreator and a ConfigStorage. create stores the providers, and each get reads all five
 * and builds a fresh ElementCreator through newInstance.
 */
package group.infotech.mp.config.screen.element

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.element.ElementConfigFactory
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.configs.ConfigStorage

class ElementCreator_Factory private constructor(
    private val factories: Provider<Set<ElementConfigFactory>>,
    private val factoriesSimple: Provider<Set<ElementConfigFactory>>,
    private val factoriesDefault: Provider<Set<ElementConfigFactory>>,
    private val functionCreator: Provider<FunctionCreator>,
    private val configStorage: Provider<ConfigStorage>,
) : Factory<ElementCreator> {

    /**
     * Argument order must match the constructor. The three sets share one type, so swapping them
     * would compile but change which factory wins for a shared type in ElementCreator's merge.
     */
    override fun get(): ElementCreator = newInstance(
        factories.get(),
        factoriesSimple.get(),
        factoriesDefault.get(),
        functionCreator.get(),
        configStorage.get()
    )

    companion object {
        // JvmStatic lets Java callers invoke create on the class itself without going through
        // Companion.
        @JvmStatic
        fun create(
            factories: Provider<Set<ElementConfigFactory>>,
            factoriesSimple: Provider<Set<ElementConfigFactory>>,
            factoriesDefault: Provider<Set<ElementConfigFactory>>,
            functionCreator: Provider<FunctionCreator>,
            configStorage: Provider<ConfigStorage>,
        ): ElementCreator_Factory =
            ElementCreator_Factory(factories, factoriesSimple, factoriesDefault, functionCreator, configStorage)

        // Builds from ready instances with no provider lookups, in the same argument order as get.
        fun newInstance(
            factories: Set<ElementConfigFactory>,
            factoriesSimple: Set<ElementConfigFactory>,
            factoriesDefault: Set<ElementConfigFactory>,
            functionCreator: FunctionCreator,
            configStorage: ConfigStorage,
        ): ElementCreator =
            ElementCreator(factories, factoriesSimple, factoriesDefault, functionCreator, configStorage)
    }
}
