/*
 * Shows the planned street parts of the current shift as a scrollable list. The shiftType input
 * chooses the night or day element, actions and map geometry. The item count goes back to the
 * caller through setCount. While shiftLoading is true only a full-size loader is drawn. Otherwise
 * a focused inventory number kept in screen state drives both the scroll position and which item
 * gets a border.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.components.LoaderButton
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData

import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ActionsButtons
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.itemsWithEmptyState
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.Loader
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
fun Screens.PlannedStreetParts(
    showMap: Boolean,
    compact: Boolean,
    shiftLoading: Boolean,
    setCount: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    val shiftType: String by input

    // Elements, actions and functions are resolved by the name of the delegated property
    val NightPlannedStreetParts by element()
    val DayPlannedStreetParts by element()
    // Only the exact value "night" selects the night variants; any other shiftType, including
    // null-like or misspelled values, falls back to the day ones.
    val element = if(shiftType == "night") NightPlannedStreetParts else DayPlannedStreetParts

    val NightPlannedStreetPartsActions by actions()
    val DayPlannedStreetPartsActions by actions()
    val actions = if(shiftType == "night") NightPlannedStreetPartsActions else DayPlannedStreetPartsActions

    val PlannedStreetPartDetail by function()

    val NightStreetsGeo by this.element()
    val DayStreetsGeo by this.element()
    val streetsGeoElement = if(shiftType == "night") NightStreetsGeo else DayStreetsGeo

    if(showMap) {
        val context = LocalContext.current
        // The maps handle is remembered without keys, so it is fetched once for this composition;
        // the non-null assertion throws if the system service is not available.
        val maps = remember { context.getSystemService(_Component::class.java)!!.maps }
        // Reached only while showMap is true, so hiding the map skips this call on the next
        // recomposition.
        maps.addMapLayers(streetsGeoElement)
    }

    val PlannedStreetPartList2Map by function()

    val listItems = collectListItems(element)

    // Keyed on the size alone, so setCount runs again only when the count changes; a list going
    // from 5 to 5 different items does not report again.
    LaunchedEffect(listItems.size) {
        setCount(listItems.size)
    }

    if(shiftLoading) {
        VerticalList(modifier = Modifier.fillMaxSize()) {
            // The key -1 keeps the loader item distinct from item keys in the same list.
            item(key = -1) {
                Loader(
                    modifier = it(this).fillParentMaxSize(),
                )
            }
        }
    } else {
        val focusedStreetPart by screenState<Long?>()
        val listState = rememberLazyListState()
        // Scroll to the focused street part whenever it changes
        LaunchedEffect(focusedStreetPart.value) {
            // When the focus is null, no item matches because inventoryNumber is a non-null Long;
            // indexOfFirst then returns -1 and no scroll happens.
            val index = listItems.indexOfFirst { item ->
                val inventoryNumber: Long by item
                inventoryNumber == focusedStreetPart.value
            }

            if(index != -1) {
                listState.animateScrollToItem(index)
            }
        }

        VerticalList(modifier = Modifier.fillMaxSize(), state = listState) { itemModifier ->
            itemsWithEmptyState(listItems) { item ->
                // Item fields are looked up by the property name, as on the planning list
                val inventoryNumber: Long by item
                val streetName: String by item
                val landmark: String? by item
                val lightingObjectCount: Long by item
                // A null periodicityId, or a null lookup result for it.toInt(), makes the item use
                // the fallback PeriodicityUiData with 0 and null.
                val periodicityId: Long? by item
                val daysUntilLimitDate: Long? by item
                val plannedDate: String? by item
                val limitDate: String? by item
                val has_defects by item.boolean
                val has_no_light_defects by item.boolean
                // On click, the focus is set before the detail function runs, so the border moves
                // to this item and the list scrolls to it. A long click only calls the list-to-map
                // function and leaves the focus unchanged. Each action button runs its function
                // with this item through a LoaderButton on the shared coroutine scope.
                PlannedStreetPartItemUi(
                    modifier = itemModifier(this).combinedClickable(
                        onLongClick = { PlannedStreetPartList2Map(item) },
                        onClick = {
                            focusedStreetPart.value = inventoryNumber
                            PlannedStreetPartDetail(item)
                        },
                    ),
                    number = inventoryNumber,
                    schedule = streetName,
                    description = landmark,
                    objectCount = lightingObjectCount,
                    data = periodicityId?.let { PeriodicityDictionaryManager.periodicities[it.toInt()] }
                        ?: PeriodicityUiData("Не определена", 0, null),
                    expiringDays = daysUntilLimitDate,
                    hasDefects = has_defects,
                    hasNoLight = has_no_light_defects,
                    timeFrom = plannedDate,
                    timeTo = limitDate,
                    compact = compact,
                    highlighted = false,
                    bordered = inventoryNumber == focusedStreetPart.value,
                    function = {
                        ActionsButtons(actions, item) { _, title, function ->
                            LoaderButton(
                                scope = scope,
                                action = { function.execute(item) },
                                modifier = Modifier.scale(0.85f).offset(x = 8.dp),
                            ) { Text(title) }
                        }
                    },
                )
                // A divider follows every item, including the last one.
                Divider()
            }
        }
    }
}
