/*
 * Builds an ErrorScreenContainer from a throwable given at call time plus
 * ScreenContainer.Dependencies read from a provider. Because get needs that argument, this class
 * is not a Dagger Factory itself; ErrorScreenContainer_Factory_Impl adapts it.
 */
package group.infotech.mp.screen.container

import dagger.internal.Provider

public class ErrorScreenContainer_Factory private constructor(
    private val dependencies: Provider<ScreenContainer.Dependencies>,
) {
    public fun `get`(e: Throwable): ErrorScreenContainer = newInstance(e, dependencies.`get`())

    public companion object {
        @JvmStatic
        public fun create(dependencies: Provider<ScreenContainer.Dependencies>): ErrorScreenContainer_Factory =
            ErrorScreenContainer_Factory(dependencies)

        public fun newInstance(e: Throwable, dependencies: ScreenContainer.Dependencies): ErrorScreenContainer =
            ErrorScreenContainer(e, dependencies)
    }
}
