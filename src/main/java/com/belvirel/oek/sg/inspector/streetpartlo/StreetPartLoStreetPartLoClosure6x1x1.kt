package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getBoolean
import group.infotech.mp.context.getValue
import kotlin.properties.ReadOnlyProperty

class StreetPartLoStreetPartLoClosure6x1x1(
    private val itemModifier: (lazyScope: LazyItemScope) -> Modifier,
    private val list2Map: ReadOnlyProperty<Any, Any?>,
    private val itemClick: ReadOnlyProperty<Any, Any?>,
    private val selectedLos: ReadOnlyProperty<Any, Any?>,
    private val focusedLo: ReadOnlyProperty<Any, Any?>,
    private val shiftType: MpContext,
): @Composable (LazyItemScope, ListItem) -> Unit {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, item: ListItem) {
        val code: Long by item
        val order: String by item
        val reconstruction by item.getBoolean()
        val address: String by item
        val no_light_lamp_count: Long? by item
        val non_no_light_defect_count: Long? by item
        val has_sequential by item.getBoolean()
        val has_continuous by item.getBoolean()
        val `24` by item.getBoolean()
        val super_24 by item.getBoolean()
        val elimination by item.getBoolean()
        val rejected by item.getBoolean()
        val repeat by item.getBoolean()

        val selected = code in (streetPartLoSelectedLos(selectedLos)
            .value as? List<*> ?: emptyList<Any>())

        val id = code
        val title = order
        val subTitle = address
        val reconstruction_ = reconstruction
        val selected_ = streetPartLoFocusedLo(focusedLo).value == item.id

        StreetPartLoItemUi(
            id = id,
            title = title,
            subTitle = subTitle,
            reconstruction = reconstruction_,
            modifier = itemModifier(lazyScope)
                .combinedClickable(
                    onLongClick = { streetPartLoList2Map(list2Map)(item) },
                    onClick = { streetPartLoItemClick(itemClick)(item) },
                ),
            status = StreetPartLoStatus(
                nonNoLightDefectCount = non_no_light_defect_count?.toInt() ?: 0,
                // unlit lamps are only counted outside the day shift
                lampsNoLight = if(streetPartLoShiftType(shiftType) != "day")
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
            focused = selected_,
            checked = selected,
        )

        Divider()
    }

}
