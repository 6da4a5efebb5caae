/*
 * Shows a shift notification screen. It reads the shift type input, puts the matching day or night
 * location layer on the map, and renders the attributes, a name field and the action buttons. The
 * name shown comes from the context's dispatcherFio when present, and otherwise from manualFio,
 * which the field writes back into screen state.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.value
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.getValue
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
public fun Screens.DdyNotify() {
    val shiftType: String by input
    val context = start()
    val attributes: Element by element()
    val actions by actions()
    val manualFio: MutableState<String?> by screenState()
    // map layer depends on the shift type
    val element = run {
        val DayLoGeo: Element by element()
        val NightLoGeo: Element by element()
        // Only the exact value "night" selects NightLoGeo; every other shift type falls back to
        // DayLoGeo.
        when (shiftType) {
            "night" -> {
                NightLoGeo
            }
            else -> {
                DayLoGeo
            }
        }
    }

    val localContext = LocalContext.current
    // remember keeps the maps handle across recompositions; !! throws if the _Component system
    // service is not available.
    val maps = remember { localContext.getSystemService(_Component::class.java)!!.maps }
    maps.addMapLayers(element)

    val dispatcherFio: String? by context
    // If the context supplies dispatcherFio, that value is shown and showDispatcher is false; if
    // it is null, the text typed into manualFio is shown and showDispatcher is true.
    val fio = dispatcherFio ?: manualFio.value

    DdyNotifyUi(
            text = fio,
            onValueChange = manualFio::value,
            showDispatcher = dispatcherFio == null,
            content = {
                Attributes(attributes, context)
            },
            actions = {
                ActionFab(actions, context)
            }
    )
}
