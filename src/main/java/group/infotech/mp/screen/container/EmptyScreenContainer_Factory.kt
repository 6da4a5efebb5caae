/*
 * Dagger factory for EmptyScreenContainer. create keeps the provider of
 * ScreenContainer.Dependencies, and each get() reads it once and builds a new container through
 * newInstance.
 */
package group.infotech.mp.screen.container

import dagger.internal.Factory
import dagger.internal.Provider

public class EmptyScreenContainer_Factory private constructor(
    private val dependencies: Provider<ScreenContainer.Dependencies>,
) : Factory<EmptyScreenContainer> {
    public override fun `get`(): EmptyScreenContainer = newInstance(dependencies.`get`())

    public companion object {
        @JvmStatic
        public fun create(dependencies: Provider<ScreenContainer.Dependencies>): EmptyScreenContainer_Factory =
            EmptyScreenContainer_Factory(dependencies)

        public fun newInstance(dependencies: ScreenContainer.Dependencies): EmptyScreenContainer =
            EmptyScreenContainer(dependencies)
    }
}
