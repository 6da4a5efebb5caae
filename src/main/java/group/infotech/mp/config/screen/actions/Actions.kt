/*
 * Renders configured actions for a Screens receiver in six ways: an overflow menu, bottom sheet
 * rows, a button that either runs a lone action or opens that sheet, toolbar actions, caller-drawn
 * buttons and floating action buttons. Each form filters actions through
 * context.checkElementVisibility, turns an action's text key into a label through dictionary, and
 * resolves its icon with iconOrMaterialOrNull. The bottom sheet content and its button share one
 * ModalBottomSheetState: the button shows the sheet when several actions are visible, and each row
 * hides it after running its action. Both floating button variants use the same delayed re-enable
 * pattern.
 */
package group.infotech.mp.config.screen.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.checkElementVisibility
import group.infotech.mp.config.screen.executableFunction
import group.infotech.mp.config.screen.iconOrMaterialOrNull
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.design.ui.Action
import group.infotech.mp.design.ui.Icon

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Screens.ActionsContextMenu(
    actions: List<Action>,
    context: MpContext,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the open or closed state of the menu across activity recreation, not
    // just across recompositions.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Visibility is computed once per composition for each action and reused both for the button
    // gate below and for the menu items.
    val checks = actions.map { it to context.checkElementVisibility(it) }
    // The menu button is shown only if at least one action is visible
    if (checks.any { it.second }) {

        // The DropdownMenu sits inside the button's content so that it anchors to the button.
        IconButton(onClick = { expanded.value = true }, modifier) {
            Icon(rememberVectorPainter(Icons.Filled.MoreVert), tint = LocalContentColor.current)

            // The menu only renders while expanded is true; a tap outside calls onDismissRequest,
            // which closes it without running anything.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                checks
                    .forEach { (action, visibility) ->
                        key(action.code.ifEmpty { action.text } ?: action.icon) {
                            if (visibility) {
                                // The handler is resolved during composition, so the click lambda
                                // only invokes the already resolved function.
                                val execFn = executableFunction(action.clickFunction)
                                // The action runs first and the menu closes afterwards, in the
                                // same click.
                                DropdownMenuItem(
                                    onClick = {
                                        execFn()
                                        expanded.value = false
                                    }
                                ) {
                                    iconOrMaterialOrNull(action.icon)?.let { painter ->
                                        Icon(painter, tint = MaterialTheme.colors.primary)
                                    }
                                    // No label is drawn when the action has no text or the
                                    // dictionary has no entry for it, leaving an icon-only item.
                                    action.text?.let { dictionary[it]?.toString() }?.let { menuText ->
                                        Text(menuText)
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}

@Composable
fun Screens.ActionsBottomSheetContent(
    actions: List<Action>,
    context: MpContext,
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier
) {
    // sheetState.hide() is a suspend call, so it needs a scope tied to this composable.
    val scope = rememberCoroutineScope()
    // The bottom safe drawing inset keeps the last row clear of the navigation bar and gesture
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets
                    .safeDrawing
                    .only(WindowInsetsSides.Bottom)
            )
            .padding(vertical = 8.dp)
    ) {

        actions
            .forEach { action ->
                // Key by code, falling back to text and then icon
                key(action.code.ifEmpty { action.text } ?: action.icon) {
                    // Hidden actions still enter key() but emit nothing.
                    if (context.checkElementVisibility(action)) {

                        val execFn = executableFunction(action.clickFunction)

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable {
                                    // The action runs synchronously before the hide animation is
                                    // launched, so it does not wait for the sheet to close.
                                    execFn()
                                    scope.launch {
                                        sheetState.hide()
                                    }
                                }
                                .fillMaxWidth()
                                .height(56.dp)
                                .windowInsetsPadding(
                                    WindowInsets
                                        .safeDrawing
                                        .only(WindowInsetsSides.Start)
                                )
                                .padding(horizontal = 16.dp)
                        ) {
                            iconOrMaterialOrNull(action.icon)?.let { painter ->
                                Icon(painter, tint = MaterialTheme.colors.primary)
                            }

                            // As in the menu, a missing text key or dictionary entry leaves the
                            // row with only its icon.
                            action.text?.let { text ->
                                dictionary[text]?.toString()?.let { label ->
                                    Text(label)
                                }
                            }
                        }
                    }
                }
            }
    }
}

@Composable
fun Screens.ActionsBottomSheetContentButton(
    actions: List<Action>,
    context: MpContext,
    sheetState: ModalBottomSheetState,
    enabled: Boolean = true,
    disabledStateLingerDuration: Long = 200L,
    modifier: Modifier = Modifier,
    text: String = "Действия"
) {
    val scope = rememberCoroutineScope()

    // A single visible action is run directly; several open the sheet instead
    val actionData = remember(context) {
        actions
            .filter {
                context.checkElementVisibility(it)
            }.run {
                when {
                    // With no visible actions the block yields null, and ?: return skips the whole
                    // button.
                    isEmpty() -> null
                    // For one action, the label comes from the dictionary, the click comes from
                    // function(clickFunction) or is a no-op when clickFunction is null, and the
                    // icon is the action's own.
                    size == 1 -> first().run {
                        Triple(
                            text?.let { dictionary[it]?.toString() },
                            clickFunction?.let { function(it) } ?: {},
                            icon
                        )
                    }
                    else -> Triple<String?, () -> Unit, String?>(
                        text, { scope.launch { sheetState.show() } }, null
                    )
                }
            }
    } ?: return

    val (button, execFn, icon) = actionData

    // isEnabled starts true; when enabled is false on first composition, the effect sets it to
    // false straight away.
    var isEnabled by remember { mutableStateOf(true) }

    // Disable at once, but re-enable only after the linger duration
    LaunchedEffect(enabled) {
        if (!enabled) {
            isEnabled = false
        } else {
            delay(disabledStateLingerDuration)
            isEnabled = true
        }
    }

    // While disabled the button stays clickable, but its handler does nothing.
    val clickFun = if (!isEnabled) ({}) else execFn

    val bgBuilder = ButtonDefaults.buttonColors()
    // The background comes from the default button colors for the current state, so the disabled
    // look follows the theme.
    val bg = bgBuilder.backgroundColor(isEnabled).value

    ExtendedFloatingActionButton(
        text = {
            Text((button ?: "").uppercase())
        },
        onClick = clickFun,
        modifier = modifier.windowInsetsPadding(
            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
        ),
        icon = {
            iconOrMaterialOrNull(icon)?.let { painter ->
                Icon(painter)
            }
        },
        backgroundColor = bg
    )
}

@Composable
fun Screens.ToolbarActions(
    actions: List<Action>,
    context: MpContext = EmptyMpContext,
    modifier: Modifier = Modifier
) {
    actions
        .forEach { action ->
            key(action.code.ifEmpty { action.text } ?: action.icon) {
                if (context.checkElementVisibility(action)) {
                    val icon = iconOrMaterialOrNull(action.icon)
                    // Text is shown only when there is no icon
                    val text = action.text
                        .run {
                            if (icon == null) this?.let { dictionary[it]?.toString() }
                            else null
                        }
                    // Every visible action gets the same modifier.
                    Action(
                        text = text,
                        icon = icon,
                        modifier = modifier,
                        onClick = executableFunction(action.clickFunction)
                    )
                }
            }
        }
}

@Composable
fun Screens.ActionsButtons(
    actions: List<Action>,
    context: MpContext,
    buttonContent: @Composable (CharSequence, String, ExecutableFunction) -> Unit
) {
    // Rendering is left to buttonContent, which receives the action code, the upper-cased label or
    // an empty string, and the resolved handler.
    actions.forEach { action ->
        key(action.code.ifEmpty { action.text } ?: action.icon) {
            if (context.checkElementVisibility(action)) {
                val text = action.text?.let { dictionary[it]?.toString() }?.uppercase() ?: ""
                buttonContent(action.code, text, executableFunction(action.clickFunction))
            }
        }
    }
}

@Composable
fun Screens.ActionFab(
    actions: List<Action>,
    context: MpContext,
    enabled: Boolean = true,
    disabledStateLingerDuration: Long = 200L,
    modifier: Modifier = Modifier,
) {
    // One floating button is drawn for each visible action, so several visible actions produce
    // several buttons.
    actions.forEach { action ->
        key(action.code.ifEmpty { action.text } ?: action.icon) {
            if (context.checkElementVisibility(action)) {
                val text = action.text?.let { dictionary[it]?.toString() }?.uppercase() ?: ""
                val execFn = executableFunction(action.clickFunction)

                // Because remember sits inside key(), each action keeps its own enabled state,
                // tied to that action's identity rather than its position.
                var isEnabled by remember { mutableStateOf(true) }

                // Disable at once, but re-enable only after the linger duration
                LaunchedEffect(enabled) {
                    if (!enabled) {
                        isEnabled = false
                    } else {
                        delay(disabledStateLingerDuration)
                        isEnabled = true
                    }
                }

                val clickFun = if (!isEnabled) ({}) else execFn

                val bgBuilder = ButtonDefaults.buttonColors()
                val bg = bgBuilder.backgroundColor(isEnabled).value

                // Unlike ActionsBottomSheetContentButton, this label comes from the dictionary and
                // is already upper-cased, with an empty string when the lookup yields nothing.
                ExtendedFloatingActionButton(
                    text = { Text(text) },
                    onClick = clickFun,
                    modifier = modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                    ),
                    icon = {
                        iconOrMaterialOrNull(action.icon)?.let { painter ->
                            Icon(painter)
                        }
                    },
                    backgroundColor = bg
                )
            }
        }
    }
}
