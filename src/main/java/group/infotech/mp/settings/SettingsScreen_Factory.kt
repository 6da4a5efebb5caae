/*
 * Builds SettingsScreen as a Dagger Factory: create, the only way in past the private constructor,
 * stores one Provider per constructor argument. get resolves all five at call time and hands the
 * values to newInstance, which calls the constructor, so each get builds a separate screen.
 */
package group.infotech.mp.settings

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.container.ComposeScreenContainer
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.user.UserManager

class SettingsScreen_Factory private constructor(
    private val loginManager: Provider<LoginManager>,
    private val userManager: Provider<UserManager>,
    private val standBaseUrlManager: Provider<StandBaseUrlManager>,
    private val settings: Provider<Map<Int, javax.inject.Provider<Setting>>>,
    private val dependenciesProvider: Provider<ComposeScreenContainer.Dependencies>,
) : Factory<SettingsScreen> {

    override fun get(): SettingsScreen {
        // The map's values stay javax.inject Providers, left unresolved so the screen itself
        // decides when each Setting is built.
        return newInstance(loginManager.get(), userManager.get(), standBaseUrlManager.get(), settings.get(), dependenciesProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loginManager: Provider<LoginManager>,
            userManager: Provider<UserManager>,
            standBaseUrlManager: Provider<StandBaseUrlManager>,
            settings: Provider<Map<Int, javax.inject.Provider<Setting>>>,
            dependenciesProvider: Provider<ComposeScreenContainer.Dependencies>,
        ): SettingsScreen_Factory {
            return SettingsScreen_Factory(loginManager, userManager, standBaseUrlManager, settings, dependenciesProvider)
        }

        /**
         * Takes already-resolved values, so a screen can be built without any Providers.
         */
        fun newInstance(
            loginManager: LoginManager,
            userManager: UserManager,
            standBaseUrlManager: StandBaseUrlManager,
            settings: Map<Int, javax.inject.Provider<Setting>>,
            dependencies: ComposeScreenContainer.Dependencies,
        ): SettingsScreen {
            return SettingsScreen(loginManager, userManager, standBaseUrlManager, settings, dependencies)
        }
    }
}
