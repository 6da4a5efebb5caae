/*
 * Renders the search UI inside an always-expanded dropdown menu, shifted 60 dp up from its default
 * position.
 */
package group.infotech.mp.functions.search

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun PopupSearch(
    context: SimpleSearchContext
) {
    // Dismissing the menu, for example by tapping outside it, only cancels the search
    // continuation; the menu stays shown until the caller stops composing it.
    DropdownMenu(
        expanded = true,
        onDismissRequest = {
            context.continuation.cancel()
        },
        offset = DpOffset(x = 0.dp, y = (-60).dp)
    ) {
        SimpleSearch(context = context)
    }
}
