/*
 * Shows the signed-in user's settings: a scaffold with a logout action and a drawer-opening icon,
 * then the user's name, the current server base URL, an e-mail-and-roles block and every injected
 * Setting. Roles are sorted shortest first and at most ten appear inline. When there are more,
 * tapping that block shows the full list in a long Toast.
 */
package group.infotech.mp.settings

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.container.ComposeScreenContainer
import group.infotech.mp.settings.ui.SettingsContent
import group.infotech.mp.screen.router.drawer.openDrawer
import group.infotech.mp.settings.ui.SettingsScaffold
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.getCurrentStandBaseUrl
import group.infotech.mp.user.UserManager
import group.infotech.mp.user.fillName
import javax.inject.Provider

class SettingsScreen(
    val loginManager: LoginManager,
    val userManager: UserManager,
    val standBaseUrlManager: StandBaseUrlManager,
    val settings: Map<Int, @JvmSuppressWildcards Provider<Setting>>,
    dependencies: ComposeScreenContainer.Dependencies,
) : ComposeScreenContainer(dependencies) {
    @Composable
    override fun Content() {
        SettingsScaffold(
            onLogout = { loginManager.logoutDialog(act) },
            { ToolbarNavigationIcon(openDrawer) }
        ) {
            // remember keeps the first user across recompositions; the !! throws if no user is set
            // when this first composes.
            val user = remember { userManager.user!! }
            // sortedBy is stable, so roles of equal length keep their original order.
            val roles = user.roles.sortedBy { it.length }
            // With 12 roles, ten are listed, "..." follows, and onEmail gets the Toast; with
            // exactly 10, neither happens.
            val isManyRoles = roles.size > 10
            val baseUrl = standBaseUrlManager.getCurrentStandBaseUrl()
            // E-mail first, then at most ten roles, with an ellipsis when some are left out
            val rolesText: String = buildList {
                add(user.email)
                addAll(roles.take(10))
                if (isManyRoles) add("...")
            }.joinToString(separator = "\n")

            SettingsContent(
                user = user.fillName,
                server = baseUrl,
                email = rolesText,
                onEmail = if (isManyRoles)
                    {
                        { Toast.makeText(act, roles.joinToString(separator = "\n"), Toast.LENGTH_LONG).show() }
                    }
                else null,
                settings = {
                    settings.toSortedMap().values.forEach {
                        // toSortedMap orders by the Int key, so keys 3, 1, 2 render as 1, 2, 3,
                        // and each Provider is asked for its Setting every time this lambda
                        // composes.
                        it.get().apply { Content() }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
