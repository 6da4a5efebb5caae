/*
 * Dagger factory for `ScreenLoadLoadScreen`. `create` stores three providers, and each `get()`
 * pulls a value from every provider and passes them to `newInstance`, which calls the constructor
 * directly.
 */
package group.infotech.mp.config.screenload

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.screen.container.ComposeScreenContainer

internal class ScreenLoadLoadScreen_Factory private constructor(
    private val screenLoadManager: Provider<ScreenLoadManagerImpl>,
    private val screenStateManager: Provider<ScreenStateManager>,
    private val dependenciesProvider: Provider<ComposeScreenContainer.Dependencies>
) : Factory<ScreenLoadLoadScreen> {

    /**
     * A new screen instance is built on every call; the providers decide whether their values are
     * shared.
     */
    override fun get(): ScreenLoadLoadScreen {
        return newInstance(screenLoadManager.get(), screenStateManager.get(), dependenciesProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            screenLoadManager: Provider<ScreenLoadManagerImpl>,
            screenStateManager: Provider<ScreenStateManager>,
            dependenciesProvider: Provider<ComposeScreenContainer.Dependencies>
        ): ScreenLoadLoadScreen_Factory {
            return ScreenLoadLoadScreen_Factory(screenLoadManager, screenStateManager, dependenciesProvider)
        }

        /**
         * Builds the screen from ready values, bypassing providers; the argument order matches the
         * constructor.
         */
        fun newInstance(
            screenLoadManager: ScreenLoadManagerImpl,
            screenStateManager: ScreenStateManager,
            dependencies: ComposeScreenContainer.Dependencies
        ): ScreenLoadLoadScreen {
            return ScreenLoadLoadScreen(screenLoadManager, screenStateManager, dependencies)
        }
    }
}
