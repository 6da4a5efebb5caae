/*
 * Builds the row content for one credential entry, which is a single body1 Text showing only the
 * entry's key. The entry's value is never displayed here.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun LoginScreenUiLoginCredentialsHelperClosure1x1x3x2(
    credential: Map.Entry<String, String>,
): @Composable RowScope.() -> Unit = {
    run {
        Text(
            text = credential.key,
            style = MaterialTheme.typography.body1,
        )
    }
}
