/*
 * Supplies ScreenCreator instances from an ElementCreator provider and a ConfigStorage provider.
 * create stores the providers, and each get reads both and builds a fresh ScreenCreator.
 */
package group.infotech.mp.config.screen.creation

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.element.ElementCreator
import group.infotech.mp.configs.ConfigStorage

class ScreenCreator_Factory private constructor(
    private val elementCreator: Provider<ElementCreator>,
    private val configStorage: Provider<ConfigStorage>,
) : Factory<ScreenCreator> {

    override fun get(): ScreenCreator = newInstance(elementCreator.get(), configStorage.get())

    companion object {
        @JvmStatic
        fun create(
            elementCreator: Provider<ElementCreator>,
            configStorage: Provider<ConfigStorage>,
        ): ScreenCreator_Factory = ScreenCreator_Factory(elementCreator, configStorage)

        // Builds directly from ready instances, bypassing the providers.
        fun newInstance(elementCreator: ElementCreator, configStorage: ConfigStorage): ScreenCreator =
            ScreenCreator(elementCreator, configStorage)
    }
}
