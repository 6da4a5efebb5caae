/*
 * Builds a ScreenContainerCoroutineScope from a parent CoroutineScope passed to get(parent), plus
 * UiCoroutineScope.Dependencies read from the provider on each call. It takes the parent as an
 * argument, so it is not a Dagger Factory; ScreenContainerCoroutineScope_Factory_Impl exposes it
 * through ScreenContainerCoroutineScope.Factory.
 */
package group.infotech.mp.screen.container

import dagger.internal.Provider
import group.infotech.mp.ui.UiCoroutineScope
import kotlinx.coroutines.CoroutineScope

public class ScreenContainerCoroutineScope_Factory private constructor(
    private val dependencies: Provider<UiCoroutineScope.Dependencies>,
) {
    public fun `get`(parent: CoroutineScope): ScreenContainerCoroutineScope = newInstance(parent, dependencies.`get`())

    public companion object {
        @JvmStatic
        public fun create(dependencies: Provider<UiCoroutineScope.Dependencies>): ScreenContainerCoroutineScope_Factory =
            ScreenContainerCoroutineScope_Factory(dependencies)

        public fun newInstance(parent: CoroutineScope, dependencies: UiCoroutineScope.Dependencies): ScreenContainerCoroutineScope =
            ScreenContainerCoroutineScope(parent, dependencies)
    }
}
