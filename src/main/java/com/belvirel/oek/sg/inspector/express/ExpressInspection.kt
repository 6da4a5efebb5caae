/*
 * Shows a Compose list of express-inspection defects for the current shift and reports the number
 * of items to the caller through setCount. The shiftType input picks either the night or the day
 * element, both for the list rows and for the geo layer that is added to the map when showMap is
 * true. When the focused screen state holds an item id, the list scrolls to that item. Each row's
 * content is built from the closure class, which receives the shared functions, actions, focus
 * state and coroutine scope.
 */
package com.belvirel.oek.sg.inspector.express

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.itemsWithEmptyState
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
fun ExpressInspection(screens: Screens, showMap: Boolean, setCount: (Int) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val input = screens.input
    val shiftType: String by input
    // Only the exact value "night" picks the night element; any other shiftType falls back to the
    // day element.
    val expressInspectionDefects = run {
        val NightExpressInspectionDefects: Element by screens.element()
        val DayExpressInspectionDefects: Element by screens.element()
        if (shiftType == "night") NightExpressInspectionDefects else DayExpressInspectionDefects
    }
    val expressItemClick = screens.function()
    val defectActions = screens.actions()
    val items = screens.collectListItems(
        element = expressInspectionDefects
    )
    // The effect is keyed on the size, so setCount runs again only when the item count changes,
    // not when items are swapped at the same count.
    LaunchedEffect(items.size) {
        setCount(items.size)
    }

    val expressGeo = run {
        val NightExpressGeo: Element by screens.element()
        val DayExpressGeo: Element by screens.element()
        if (shiftType == "night") NightExpressGeo else DayExpressGeo
    }

    if (showMap) {
        val context = LocalContext.current
        val maps = remember {
            // The !! makes this throw if the context has no _Component service; remember limits
            // the lookup to the first composition.
            context.getSystemService(_Component::class.java)!!.maps
        }
        // This runs on each recomposition while showMap stays true.
        maps.addMapLayers(expressGeo)
    }

    val expressList2Map = screens.function()
    val focusedExpressState = screens.screenState<String?>()
    val focusedExpress by focusedExpressState
    val listState = rememberLazyListState()
    // The effect is keyed only on the focused id, so a changed items list alone does not
    // re-scroll; for example, a focused id on the third item gives index 2.
    LaunchedEffect(focusedExpress.value) {
        val focusItem = items.indexOfFirst { it.id == focusedExpress.value }
        // An index of -1 means no item has that id, so nothing scrolls.
        if (focusItem != -1) {
            listState.animateScrollToItem(focusItem)
        }
    }
    VerticalList(modifier = Modifier
        .fillMaxSize(), state = listState) { fieldResolver ->
        itemsWithEmptyState(
            items = items,
            itemContent = ExpressInspectionExpressInspectionClosure3x1x1(
                fieldResolver,
                expressList2Map,
                expressItemClick,
                screens,
                input,
                focusedExpressState,
                defectActions,
                coroutineScope
            )
        )
    }
}
