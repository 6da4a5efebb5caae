package com.belvirel.oek.sg.inspector.express

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belvirel.oek.sg.inspector.defect.DefectItemUi

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.actions.ActionsButtons
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope

// An express (unplanned) defect of the shift: tap opens it, long press shows it on the map, the defect actions below it.
fun ExpressInspectionExpressInspectionClosure3x1x1(
    itemModifier: LazyItemScope.() -> Modifier,
    expressList2Map: ReadOnlyProperty<Any?, ExecutableFunction>,
    expressItemClick: ReadOnlyProperty<Any?, ExecutableFunction>,
    screens: Screens,
    input: MpContext,
    focusedExpressState: ReadOnlyProperty<Any?, MutableState<String?>>,
    defectActions: ReadOnlyProperty<Any?, List<Action>>,
    coroutineScope: CoroutineScope,
): @Composable LazyItemScope.(ListItem) -> Unit = { item: ListItem ->
    val focusedExpress by focusedExpressState
    val DefectActions by defectActions
    val number: Long by item
    val shortCode: String? by item
    val name: String? by item
    val component: String? by item
    val comment: String? by item
    val registration_date: String by item
    val due_date: String by item
    val ddy_notification_time by item.boolean
    val hasAttachments by item.boolean
    DefectItemUi(
        painter = null,
        number = number,
        code = shortCode,
        label = name,
        tag = component,
        note = comment,
        isNotified = ddy_notification_time,
        status = null,
        hasAttachment = hasAttachments,
        highlighted = item.id.toString() == focusedExpress.value,
        createdAt = registration_date,
        updatedAt = due_date,
        actions = {
            screens.ActionsButtons(DefectActions, item, { a, b, c -> ExpressInspectionExpressInspectionClosure3x1x1x3x1(this, coroutineScope, item)(a, b, c) })
        },
        modifier = itemModifier().combinedClickable(
            onLongClick = remember(expressList2Map, item) { ExpressInspectionExpressInspectionClosure3x1x1x1x1(item, expressList2Map) },
            onClick = remember(expressItemClick, item) { ExpressInspectionExpressInspectionClosure3x1x1x2x1(item, expressItemClick) },
        ),
    )
    Divider()
}
