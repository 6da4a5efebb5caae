/*
 * Renders dropdown menu items inside a ColumnScope. Each visible action resolves its click
 * function through Screens and shows an optional icon and translated text. Clicking runs that
 * function with the MpContext, then closes the menu through the shared expanded state.
 */
package group.infotech.mp.config.screen.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.executableFunction
import group.infotech.mp.config.screen.iconOrMaterialOrNull
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.context.MpContext
import group.infotech.mp.design.ui.Icon

internal class ActionsActionsContextMenuClosure4x2 constructor(
    private val visibleActions: List<Pair<Action, Boolean>>,
    private val screens: Screens,
    private val context: MpContext,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        visibleActions.forEach { (action, isVisible) ->
            // Falls back to the text, then the icon, when the action has no code
            key(action.code.ifEmpty { action.text ?: action.icon }) {
                // Hidden actions still get a key group but emit nothing, so the other entries keep
                // their identity when visibility changes.
                if (isVisible) {
                    val clickFunction = screens.executableFunction(action.clickFunction)
                    // The click lambda is remembered against the function, context and expanded
                    // state, so it is rebuilt only when one of them changes.
                    DropdownMenuItem(
                        onClick = remember(clickFunction, context, expanded) {
                            {
                                clickFunction.invoke(context)
                                expanded.value = false
                            }
                        },
                    ) {
                        screens.iconOrMaterialOrNull(action.icon)?.let {
                            // End padding is added only when a text label follows the icon.
                            Icon(
                                it,
                                if (action.text != null) Modifier.padding(end = 16.dp) else Modifier,
                                MaterialTheme.colors.primary,
                            )
                        }

                        // If the action has no text or the dictionary lookup gives null, no label
                        // is drawn.
                        action.text?.let { screens.dictionary.get(it) }?.let {
                            Text(text = it)
                        }
                    }
                }
            }
        }
    }
}
