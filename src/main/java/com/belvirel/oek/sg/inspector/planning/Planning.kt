/*
 * Builds the planning screen from the screen configuration. It reads the shift type input and uses
 * it to pick the night or day list and map elements. It adds the map element's layers to the map
 * component taken from the Android context's system services, and collects the list as lazy paging
 * items. The paged items, the two item functions, the focused street part state and the planning
 * actions are handed to PlanningPlanningClosure3x1x1, which fills the vertical list. PlanningUi
 * places that list under a toolbar with the drawer icon and the configured actions, together with
 * a text value read from the screen context.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.list.paging.collectListLazyPagingItems
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers
import group.infotech.mp.screen.router.drawer.openDrawer

/**
 * The planning screen: the paged list of the shift type's street parts (tap selects, long press shows on the map),
 * each with the planning actions, the map layer of the planning items, toolbar actions and a footer text.
 */
@Composable
fun Screens.Planning() {
    val context = start()
    val shiftType: String by input
    val coroutineScope = rememberCoroutineScope()
    // The delegated property names are the keys looked up in the screen configuration.
    val actions by actions()
    val planningActions by actions()
    // Both the night and day elements are declared, but only the one matching shiftType is used;
    // any shift type other than exactly "night" gets the day elements.
    val planningItems = run {
        val NightPlanningItems: Element by element()
        val DayPlanningItems: Element by element()
        if (shiftType == "night") NightPlanningItems else DayPlanningItems
    }
    val planningItemsGeo = run {
        val NightPlanningItemsGeo: Element by element()
        val DayPlanningItemsGeo: Element by element()
        if (shiftType == "night") NightPlanningItemsGeo else DayPlanningItemsGeo
    }
    val androidContext = LocalContext.current
    // Looked up once and kept by remember; a null from getSystemService makes the !! throw.
    val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
    maps.addMapLayers(planningItemsGeo)
    val items = collectListLazyPagingItems(planningItems)
    val planningItemsList2Map = function()
    val toggleSelection = function()
    val focusedStreetPart = screenState<Long?>()
    val text: String? by context
    PlanningUi(
        navigationIcon = { ToolbarNavigationIcon(openDrawer) },
        actions = { ToolbarActions(actions, context) },
        text = text,
        content = {
            VerticalList(Modifier.fillMaxSize()) {
                // Builds the list content as an object and applies it at once to the
                // VerticalList's scope.
                PlanningPlanningClosure3x1x1(
                    items,
                    planningItemsList2Map,
                    toggleSelection,
                    focusedStreetPart,
                    context.boolean,
                    this@Planning,
                    planningActions,
                    coroutineScope,
                ).invoke(this)
            }
        },
    )
}
