/*
 * Builds ComposeScreenContainer.Dependencies for Dagger out of four providers. The constructor is
 * private, so instances come only from create, which keeps the providers. Each get() then reads
 * one value from every provider and hands them to newInstance, which passes them straight to the
 * Dependencies constructor in the same order.
 */
package group.infotech.mp.screen.container

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider

public class ComposeScreenContainer_Dependencies_Factory private constructor(
    private val ctx: Provider<Context>,
    private val navigationContainerProvider: Provider<RouterNavigationContainerProvider>,
    private val screenStateManager: Provider<ScreenStateManager>,
    private val d: Provider<ScreenContainer.Dependencies>,
) : Factory<ComposeScreenContainer.Dependencies> {
    /**
     * Every call asks all four providers again and builds a new Dependencies. The providers are
     * read in argument order, so the context is fetched first.
     */
    public override fun `get`(): ComposeScreenContainer.Dependencies =
        newInstance(ctx.`get`(), navigationContainerProvider.`get`(), screenStateManager.`get`(), d.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            ctx: Provider<Context>,
            navigationContainerProvider: Provider<RouterNavigationContainerProvider>,
            screenStateManager: Provider<ScreenStateManager>,
            d: Provider<ScreenContainer.Dependencies>,
        ): ComposeScreenContainer_Dependencies_Factory =
            ComposeScreenContainer_Dependencies_Factory(ctx, navigationContainerProvider, screenStateManager, d)

        public fun newInstance(
            ctx: Context,
            navigationContainerProvider: RouterNavigationContainerProvider,
            screenStateManager: ScreenStateManager,
            d: ScreenContainer.Dependencies,
        ): ComposeScreenContainer.Dependencies =
            ComposeScreenContainer.Dependencies(ctx, navigationContainerProvider, screenStateManager, d)
    }
}
