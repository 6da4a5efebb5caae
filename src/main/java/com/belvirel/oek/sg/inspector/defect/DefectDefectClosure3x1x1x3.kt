/*
 * Renders one list item's action buttons inside a row. The action list is read from its delegate
 * during composition, and each action becomes a defect button that runs that action on this item
 * when clicked.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.actions.ActionsButtons

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope

class DefectDefectClosure3x1x1x3(
    private val screens: Screens,
    private val item: ListItem,
    private val actionsDelegate: ReadOnlyProperty<Any?, List<Action>>,
    private val coroutineScope: CoroutineScope
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val DefectActions by actionsDelegate
        // Only actions whose type is "checkup" or "edit" pass true as the button's last argument;
        // every other type passes false.
        screens.ActionsButtons(DefectActions, item) { type, title, onClick ->
            scope.DefectItemActionButton(
                coroutineScope,
                { onClick.execute(item) },
                title,
                type == "checkup" || type == "edit"
            )
        }
    }
}
