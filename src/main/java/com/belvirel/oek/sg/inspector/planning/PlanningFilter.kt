/*
 * Builds the planning filter screen: it reads the shift type, adds the matching night or day
 * planning geometry to the map, and renders PlanningFilterUi. The filter panel toggles periodicity
 * codes in a screen-level state list. The toolbar, attribute block and bottom button use the
 * context from start(), the show_filtered text and the save function.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import com.belvirel.oek.sg.inspector.streetpart.PeriodicityFilterUi
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.screenStateList
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.getValue
import group.infotech.mp.map.addMapLayers
import group.infotech.mp.map._Component

@Composable
public fun Screens.PlanningFilter() {
    val context = start()
    val shiftType: String by input
    // Because this is a snapshot list, the adds and removes below make composables that read it
    // recompose.
    val show_periodicities: SnapshotStateList<String> by screenStateList()
    val toolbar by actions()
    val save by function()
    val attributes: Element by element()
    val show_filtered: String by context
    // The map layer shown depends on the shift type
    val planningItems = run {
        val NightPlanningItemsGeo: Element by element()
        val DayPlanningItemsGeo: Element by element()
        // Only the exact string "night" selects the night layer. "Night" or any other value gets
        // DayPlanningItemsGeo.
        if (shiftType == "night") NightPlanningItemsGeo else DayPlanningItemsGeo
    }
    val androidContext = LocalContext.current
    // remember keeps one maps instance across recompositions, and !! throws if the service is
    // missing.
    val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
    maps.addMapLayers(planningItems)
    // The periodicity callback toggles a code. With [A], passing A leaves [] and passing B gives
    // [A, B].
    PlanningFilterUi(
        filterContent = {
            PeriodicityFilterUi(
                map = PeriodicityDictionaryManager.periodicitiesByShift.getValue(shiftType),
                list = show_periodicities,
                function = { code ->
                    if (!show_periodicities.remove(code)) show_periodicities.add(code)
                },
            )
        },
        toolbarActions = { ToolbarActions(toolbar, context) },
        attributeValue = {
            Attributes(attributes, context)
        },
        buttonText = show_filtered,
        onButtonClick = save,
    )
}
