/*
 * Composable getter returning an action that opens the drawer held by the context's _Component
 * system service.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

val openDrawer: () -> Unit
    @Composable
    get() {
        val context = LocalContext.current
        // Keyed on context, so the same lambda is reused until the context changes.
        return remember(context) {
            {
                context.getSystemService(_Component::class.java)!!.drawer.open()
            }
        }
    }
