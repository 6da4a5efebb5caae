/*
 * Creates CoordinatorImpl instances for Dagger. The create method stores four untyped providers.
 * Each get call resolves three of them, casts the results and passes them to newInstance.
 */
package group.infotech.mp.screen.router.tablet

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.login.LoginManager
import group.infotech.mp.ui.UiCoroutineScope

internal class CoordinatorImpl_Factory(
    private val act: Provider<*>,
    private val scope: Provider<*>,
    private val loginManager: Provider<*>,
    private val tabletNavigation: Provider<*>,
) : Factory<CoordinatorImpl> {

    /**
     * Three providers are called to get their values, but tabletNavigation is only cast, so
     * CoordinatorImpl receives the Provider object itself.
     */
    override fun get() = newInstance(
        act.get() as Activity,
        scope.get() as UiCoroutineScope,
        loginManager.get() as LoginManager,
        tabletNavigation as Provider<TabletNavigation>,
    )

    companion object {
        @JvmStatic
        fun create(
            act: Provider<*>,
            scope: Provider<*>,
            loginManager: Provider<*>,
            tabletNavigation: Provider<*>,
        ) = CoordinatorImpl_Factory(
            act,
            scope,
            loginManager,
            tabletNavigation
        )

        // Does no lookups: it passes already-resolved arguments straight to the CoordinatorImpl
        // constructor.
        fun newInstance(
            activity: Activity,
            uiCoroutineScope: UiCoroutineScope,
            loginManager: LoginManager,
            tabletNavigation: Provider<TabletNavigation>,
        ) = CoordinatorImpl(
            activity,
            uiCoroutineScope,
            loginManager,
            tabletNavigation,
        )
    }
}
