/*
 * Builds the quick-defect screen. It reads the shift type and the class name from the screen input
 * and context, then picks the day or night lamp layer and adds it to the map. Finally it renders
 * QuickDefectUi, with slots for attributes and toolbar actions.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.getValue
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
fun Screens.QuickDefect() {
    val shiftType: String? by input
    // Контекст экрана
    val context = start()
    val attributes: Element by element()
    // Кнопки действий
    val actions by actions()

    val lo_class_name: String? by context
    // Слой карты выбирается по типу смены: дневной или ночной
    val lampElement = run {
        val DayLoGeo: Element by element()
        val NightLoGeo: Element by element()
        if (shiftType == "night") NightLoGeo else DayLoGeo
    }

    val activity = LocalContext.current
    // remember keeps the maps object across recompositions. The !! throws if the system service
    // lookup returns null.
    val maps = remember {
        activity.getSystemService(_Component::class.java)!!.maps
    }
    // This call sits outside remember, so it runs on every recomposition of this function.
    maps.addMapLayers(lampElement)

    // A null class name becomes an empty string, so the "УНО" default of QuickDefectUi never
    // applies here.
    QuickDefectUi(
        attributeUi = {
            Attributes(
                attributes,
                context
            )
        },
        name = lo_class_name ?: "",
        actionsUi = {
            ToolbarActions(
                actions,
                context
            )
        }
    )
}
