/*
 * Builds the composable that draws one street-part row in a lazy list. It reads the row's fields
 * from the ListItem, and the shift type from the MpContext, through property delegates, then
 * passes them to StreetPartLoItemUi and draws a Divider below. A short click runs the item-click
 * function with the item, and a long click runs the list-to-map function. The selected and focused
 * rows come from MutableStates the caller supplies, so other code that writes those states
 * controls the background and border of each row.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import kotlin.properties.ReadOnlyProperty

/**
 * The delegates are declared inside the returned lambda, so each time it composes it reads their
 * current values. A row gets a background when its code is in selectedLos; a value that is not a
 * List counts as an empty selection. It gets a border when the focused id equals item.id. A
 * missing defect count becomes 0. The unlit-lamp count becomes 0 when missing, unless shiftType is
 * "day": a day shift with 3 unlit lamps passes null.
 */
fun StreetPartLoStreetPartLoClosure6x1x1(
    itemModifier: LazyItemScope.() -> Modifier,
    list2Map: ReadOnlyProperty<Any?, ExecutableFunction>,
    itemClick: ReadOnlyProperty<Any?, ExecutableFunction>,
    selectedLosDelegate: ReadOnlyProperty<Any?, MutableState<Any?>>,
    focusedLoDelegate: ReadOnlyProperty<Any?, MutableState<Long?>>,
    input: MpContext,
): @Composable LazyItemScope.(ListItem) -> Unit = { item ->
    val shiftType: String? by input
    val streetPartLoList2Map by list2Map
    val streetPartLoItemClickInStreetPartDetail by itemClick
    val selectedLos by selectedLosDelegate
    val fucusedLo by focusedLoDelegate
    val code: Long by item
    val order: String by item
    val reconstruction by item.boolean
    val address: String by item
    val no_light_lamp_count: Long? by item
    val non_no_light_defect_count: Long? by item
    val has_sequential by item.boolean
    val has_continuous by item.boolean
    val `24` by item.boolean
    val super_24 by item.boolean
    val elimination by item.boolean
    val rejected by item.boolean
    val repeat by item.boolean

    val selected = code in (selectedLos.value as? List<*> ?: emptyList<Any>())

    StreetPartLoItemUi(
        number = code,
        suffix = order,
        comment = address,
        reconstruction = reconstruction,
        modifier = itemModifier()
            .combinedClickable(
                onLongClick = { streetPartLoList2Map(item) },
                onClick = { streetPartLoItemClickInStreetPartDetail(item) },
            ),
        status = StreetPartLoStatus(
            nonNoLightDefectCount = non_no_light_defect_count?.toInt() ?: 0,
            // unlit lamps are only counted outside the day shift
            lampsNoLight = if(shiftType != "day")
                no_light_lamp_count?.toInt() ?: 0
                else
                null,
            hasSequential = has_sequential,
            hasContinuous = has_continuous,
            `24` = `24`,
            super_24 = super_24,
            elimination = elimination,
            rejected = rejected,
            repeat = repeat,
        ),
        withBorder = fucusedLo.value == item.id,
        withBackground = selected,
    )

    Divider()
}
