/*
 * Dagger factory for AggregatingTabletNavigation. create stores providers of the scope, the
 * context and the keyed navigation map, and get resolves all three and calls newInstance, which
 * invokes the constructor.
 */
package group.infotech.mp.screen.router.tablet

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope

class AggregatingTabletNavigation_Factory(
    private val scope: Provider<CoroutineScope>,
    private val context: Provider<Context>,
    private val tabletNavigations: Provider<Map<Int, Provider<TabletNavigation>>>
) : Factory<AggregatingTabletNavigation> {
    /**
     * Returns a new instance on every call. The map's inner providers are passed through
     * unresolved, so individual navigations are not created here.
     */
    override fun get() = newInstance(scope.get(), context.get(), tabletNavigations.get())

    companion object {
        fun newInstance(
            scope: CoroutineScope,
            context: Context,
            tabletNavigations: Map<Int, Provider<TabletNavigation>>
        ) = AggregatingTabletNavigation(scope, context, tabletNavigations)

        @JvmStatic
        fun create(
            scope: Provider<CoroutineScope>,
            context: Provider<Context>,
            tabletNavigations: Provider<Map<Int, Provider<TabletNavigation>>>
        ): AggregatingTabletNavigation_Factory {
            return AggregatingTabletNavigation_Factory(
                scope,
                context,
                tabletNavigations
            )
        }
    }
}
