/*
 * Builds `LoginScreen` instances for Dagger from eight providers. `create` wraps the providers in
 * a factory. `get` resolves each provider on every call and passes the results to `newInstance`,
 * so each call yields a new screen. `newInstance` builds a screen straight from ready-made
 * dependencies, bypassing the providers.
 */
package group.infotech.mp.login.ui

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.login.LoginCallback
import group.infotech.mp.screen.container.ComposeScreenContainer
import group.infotech.mp.screen.router.drawer.DrawerController
import group.infotech.mp.stand.StandBaseUrlManager

/**
 * The providers are stored as given and are not resolved until `get` is called. Their order
 * matches the `LoginScreen` constructor parameters.
 */
internal class LoginScreen_Factory private constructor(
    private val drawer: Provider<DrawerController>,
    private val oauth2Feature: Provider<Oauth2Feature>,
    private val uriLauncher: Provider<LoginUriLauncher>,
    private val loginScreenViewModel: Provider<LoginViewModel>,
    private val loginUiConfiguration: Provider<LoginUiConfiguration>,
    private val standBaseUrlManager: Provider<StandBaseUrlManager>,
    private val loginCallbacks: Provider<Set<LoginCallback>>,
    private val d: Provider<ComposeScreenContainer.Dependencies>,
) : Factory<LoginScreen> {

    /**
     * All eight dependencies are fetched in constructor order. Whether a repeated call returns
     * shared instances depends on each provider's scope.
     */
    override fun get(): LoginScreen {
        return newInstance(drawer.get(), oauth2Feature.get(), uriLauncher.get(), loginScreenViewModel.get(), loginUiConfiguration.get(), standBaseUrlManager.get(), loginCallbacks.get(), d.get())
    }

    companion object {
        @JvmStatic
        fun create(
            drawer: Provider<DrawerController>,
            oauth2Feature: Provider<Oauth2Feature>,
            uriLauncher: Provider<LoginUriLauncher>,
            loginScreenViewModel: Provider<LoginViewModel>,
            loginUiConfiguration: Provider<LoginUiConfiguration>,
            standBaseUrlManager: Provider<StandBaseUrlManager>,
            loginCallbacks: Provider<Set<LoginCallback>>,
            d: Provider<ComposeScreenContainer.Dependencies>,
        ): LoginScreen_Factory {
            return LoginScreen_Factory(drawer, oauth2Feature, uriLauncher, loginScreenViewModel, loginUiConfiguration, standBaseUrlManager, loginCallbacks, d)
        }

        /**
         * This path skips the providers entirely, so callers must supply already-built
         * dependencies.
         */
        fun newInstance(
            drawer: DrawerController,
            oauth2Feature: Oauth2Feature,
            uriLauncher: LoginUriLauncher,
            loginScreenViewModel: LoginViewModel,
            loginUiConfiguration: LoginUiConfiguration,
            standBaseUrlManager: StandBaseUrlManager,
            loginCallbacks: Set<LoginCallback>,
            dependencies: ComposeScreenContainer.Dependencies,
        ): LoginScreen {
            // The arguments go in the same order as the parameters. Swapping two of the same type
            // would compile without error.
            return LoginScreen(drawer, oauth2Feature, uriLauncher, loginScreenViewModel, loginUiConfiguration, standBaseUrlManager, loginCallbacks, dependencies)
        }
    }
}
