/*
 * Builds the planned street part filter screen: it reads the shift type from the screen input,
 * chooses the night or day map layer from it and adds that layer to the maps taken from a system
 * service. The filter body shows the periodicities listed for that shift and toggles them in a
 * screen state list. The toolbar actions and the attributes fill the other two slots. The floating
 * button shows the text held in the context and runs the save function.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.screenStateList
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.getValue
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
fun Screens.PlannedStreetPartFilter() {
    val context = start()
    val shiftType: String by input
    val show_periodicities: SnapshotStateList<String> by screenStateList()
    val toolbar by actions()
    val save by function()
    val attributes by element()
    val show_filtered: String by context
    // The map layer shown depends on the shift type.
    val geo = run {
        val NightStreetsFilterGeo by element()
        val DayStreetsFilterGeo by element()
        // Only the exact string "night" selects the night layer; any other value, including
        // "Night", selects the day layer.
        if (shiftType == "night") NightStreetsFilterGeo else DayStreetsFilterGeo
    }
    val androidContext = LocalContext.current
    // remember limits this lookup to the first composition; the !! throws if no system service is
    // registered for _Component.
    val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
    maps.addMapLayers(geo)
    PlannedStreetPartFilterUi(
        filterBody = {
            PeriodicityFilterUi(
                map = PeriodicityDictionaryManager.periodicitiesByShift.getValue(shiftType),
                list = show_periodicities,
                function = { periodicity: String ->
                    // Toggles the periodicity in the selection.
                    if (!show_periodicities.remove(periodicity)) {
                        // remove returns false when the value was not in the list, so a single
                        // call either removes it or adds it; for example, toggling "B" on ["A"]
                        // gives ["A", "B"], and toggling "B" again gives ["A"].
                        show_periodicities.add(periodicity)
                    }
                },
            )
        },
        filterContent = {
            ToolbarActions(toolbar, context)
        },
        description = {
            Attributes(attributes, context)
        },
        fabText = show_filtered,
        onFabClick = save,
    )
}
