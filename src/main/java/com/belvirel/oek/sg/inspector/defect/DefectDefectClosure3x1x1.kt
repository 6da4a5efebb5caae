/*
 * Renders one row of a defect list. For each item, it reads the item's fields through property
 * delegates and chooses a day or night shift icon. It packs the lamp and repair flags into a
 * StreetPartLoStatus and hands everything to DefectItemUi, followed by a Divider. The quick-photo
 * action is offered only when the item has no attachments and its edit flag is set. The click and
 * quick-photo handlers are remembered against their source and the item, so a recomposition with
 * the same item reuses them.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatus

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.icon
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope

/**
 * The outer call captures the shared dependencies once and returns a lambda that runs for every
 * ListItem. The current shift, the item fields and the status are therefore re-read inside that
 * lambda on each recomposition of a row.
 */
fun DefectDefectClosure3x1x1(
    itemModifier: LazyItemScope.() -> Modifier,
    defectDetail: ExecutableFunction,
    fastPhotosDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    thisDefect: Screens,
    shiftTypeDelegate: MpContext,
    defectActionsDelegate: ReadOnlyProperty<Any?, List<Action>>,
    scope: CoroutineScope
): @Composable LazyItemScope.(ListItem) -> Unit = { item: ListItem ->
    val shiftType: String? by shiftTypeDelegate

    val number: Long by item
    val component: String by item
    val name: String by item
    val comment: String by item
    val registration_date: String by item
    val shift_type: String by item
    val shortCode: String by item
    val due_date: String by item

    val confirm_date by item.boolean
    val hasAttachments by item.boolean
    val edit by item.boolean

    val ddy_notification_time by item.boolean
    val lamps: Long? by item
    val sequential by item.boolean
    val continuous by item.boolean
    val `24` by item.boolean
    val super_24 by item.boolean
    val elimination by item.boolean
    val rejected by item.boolean
    val repeat by item.boolean

    // A shift icon is shown only when the defect's shift differs from the current one
    val icon = run {
        val sun by thisDefect.icon()
        val moon by thisDefect.icon()
        // Example: a current shift of "day" and an item shift of "night" yields moon. A null
        // current shift with an item shift of "day" differs, so it yields sun.
        if (shiftType != shift_type) {
            // Any item shift other than "night" falls through to sun.
            if (shift_type == "night") {
                moon
            } else {
                sun
            }
        } else {
            null
        }
    }

    val editable: Boolean = !hasAttachments && edit

    val itemModifier = itemModifier()

    val onClick = remember(defectDetail, item) {
        // Wraps the detail function and this item into the handler that clickable receives on the
        // row modifier.
        DefectDefectClosure3x1x1x1x1(defectDetail, item)
    }

    val streetPartLoStatus = StreetPartLoStatus(
        null,
        elimination,
        rejected,
        repeat,
        lamps?.toInt(),
        sequential,
        continuous,
        `24`,
        super_24
    )

    val fastPhotos = remember(fastPhotosDelegate, item) {
        // The handler is passed as onAction, while hasAction carries the editable flag that gates
        // it.
        DefectDefectClosure3x1x1x2x1(item, fastPhotosDelegate)
    }

    DefectItemUi(
        icon,
        number,
        shortCode,
        name,
        component,
        comment,
        ddy_notification_time,
        streetPartLoStatus,
        confirm_date,
        hasAttachments,
        hasAction = editable,
        onAction = fastPhotos,
        createdAt = registration_date,
        updatedAt = due_date,
        actions = { DefectDefectClosure3x1x1x3(thisDefect, item, defectActionsDelegate, scope)(this) },
        modifier = itemModifier.clickable(onClick = onClick)
    )
    Divider()
}
