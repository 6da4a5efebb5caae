/*
 * Fills a lazy list with one planning row per paged item, passing the paged items to
 * pagingItemsWithLoadStates, whose lambda renders each item. For every item it reads fields from
 * the item by property name, resolves the periodicity through PeriodicityDictionaryManager with a
 * fallback label, and draws a PlannedStreetPartItemUi followed by a Divider. Click, long-click and
 * action-button handlers are small callable objects built from the item and the injected
 * delegates, remembered per item. The shared focused-street-part state marks which row is
 * bordered, and the shared coroutine scope runs the action buttons.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.belvirel.oek.sg.inspector.components.LoaderButton
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData
import com.belvirel.oek.sg.inspector.streetpart.PlannedStreetPartItemUi

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.actions.ActionsButtons
import group.infotech.mp.config.screen.list.paging.pagingItemsWithLoadStates
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue

import kotlinx.coroutines.CoroutineScope

import kotlin.properties.ReadOnlyProperty

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever list content is
 * expected, and delegates are read inside invoke, so each composition sees their current values.
 */
internal class PlanningPlanningClosure3x1x1(
    private val planningItems: LazyPagingItems<ListItem>,
    private val planningItemsList2MapDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    private val toggleSelectionDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    private val focusedStreetPartDelegate: ReadOnlyProperty<Any?, State<*>>,
    private val compactDelegate: ReadOnlyProperty<Any?, Boolean>,
    private val screens: Screens,
    private val planningActions: List<Action>,
    private val coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.pagingItemsWithLoadStates(planningItems) { item ->
            // Item fields are looked up by the property name
            val inventoryNumber: Long by item
            val streetName: String by item
            val landmark: String by item
            val lightingObjectCount: Long by item
            val periodicityId: Long? by item
            val daysUntilLimitDate: Long? by item
            val plannedDate: String by item
            val limitDate: String by item
            val selected: Boolean by item.boolean
            // These snake_case names must stay as written, because the property name is the key
            // used for the lookup.
            val has_defects: Boolean by item.boolean
            val has_no_light_defects: Boolean by item.boolean
            val contains_text: String by item
            // Reading this State during composition ties the row to it, so a change in the focused
            // value recomposes the row and moves the border to the row whose inventoryNumber
            // equals it.
            val focusedStreetPart by focusedStreetPartDelegate
            val compact by compactDelegate
            // A null periodicityId gives the fallback PeriodicityUiData("Не определена", 0, null);
            // for example, id 3 is looked up with the key 3 after toInt.
            PlannedStreetPartItemUi(
                number = inventoryNumber,
                schedule = streetName,
                description = landmark,
                objectCount = lightingObjectCount,
                data = periodicityId?.let { PeriodicityDictionaryManager.periodicities[it.toInt()] }
                    ?: PeriodicityUiData("Не определена", 0, null),
                timeFrom = plannedDate,
                timeTo = limitDate,
                expiringDays = daysUntilLimitDate,
                hasDefects = has_defects,
                hasNoLight = has_no_light_defects,
                bordered = inventoryNumber == focusedStreetPart.value,
                compact = compact,
                highlighted = selected,
                query = contains_text,
                modifier = Modifier.animateItem().combinedClickable(
                    onLongClick = remember(planningItemsList2MapDelegate, item) {
                        // Keying remember on the delegate and the item keeps the same handler
                        // object across recompositions until either changes.
                        PlanningPlanningClosure3x1x1x1x2x1(item, planningItemsList2MapDelegate)
                    },
                    onClick = remember(toggleSelectionDelegate, item) {
                        PlanningPlanningClosure3x1x1x1x3x1(item, toggleSelectionDelegate)
                    },
                ),
                hasAction = false,
                function = {
                    screens.ActionsButtons(planningActions, item) { _, title, function ->
                        val modifier = Modifier.scale(0.85f).offset(x = 8.dp)
                        // The button runs its action in the shared coroutineScope, and its scaled,
                        // offset modifier fits it into the row.
                        LoaderButton(
                            scope = coroutineScope,
                            action = remember(function, item) { PlanningPlanningClosure3x1x1x1x4x1x1x1(function, item) },
                            modifier = modifier,
                            content = PlanningPlanningClosure3x1x1x1x4x1x2(title),
                        )
                    }
                },
            )
            // The divider is emitted inside each item's content, so the last item gets one too.
            Divider()
        }
    }

}
