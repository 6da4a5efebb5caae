/*
 * Builds the row content for one stand entry by handing the whole entry to the Stand composable.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

fun LoginScreenUiLoginScreenStandPickerClosure3x3x2(
    stand: Map.Entry<String, String>,
): @Composable RowScope.() -> Unit = {
    run {
        Stand(stand)
    }
}
