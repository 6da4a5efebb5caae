/*
 * Builds the discrepancy detail screen from its screen input: the shift type, an optional LO code,
 * and a number read from the started context. When an LO code is present it adds a day or night LO
 * map layer; otherwise it adds a day or night street layer plus a separate discrepancy geometry
 * layer. It then hands the number, the code and three content slots (attributes, toolbar actions,
 * the attachment list) to DiscrepancyDetailsUi.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import com.belvirel.oek.sg.inspector.streetpartlo.DetailFeatureAttachment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.config.screen.items
import group.infotech.mp.config.screen.start
import group.infotech.mp.context.getValue
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers

@Composable
fun Screens.DiscrepancyDetail() {
    val shiftType: String by input
    val loCode: Long? by input

    val context = start()
    val number: Long by context
    val actions by actions()

    val attributes: Element by element()
    val attachments: Element by element()
    val attachmentItems = collectListItems(attachments)

    // MAP
    if (loCode != null) {
        val layer = run {
            val DayLoGeo: Element by element()
            val NightLoGeo: Element by element()
            // The match is exact, so any shift type other than "night" selects the day layer.
            if (shiftType == "night") NightLoGeo else DayLoGeo
        }
        val androidContext = LocalContext.current
        // remember keeps the maps lookup across recompositions, and !! throws if the system
        // service is not available.
        val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
        maps.addMapLayers(layer)
    } else {
        val layer = run {
            val NightStreetGeo: Element by element()
            val DayStreetGeo: Element by element()
            if (shiftType == "night") NightStreetGeo else DayStreetGeo
        }
        val androidContext = LocalContext.current
        val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
        maps.addMapLayers(layer)

        // This layer is added only when there is no LO code.
        val DiscrepancyDetailGeo: Element by element()
        val geoContext = LocalContext.current
        val geoMaps = remember { geoContext.getSystemService(_Component::class.java)!!.maps }
        geoMaps.addMapLayers(DiscrepancyDetailGeo)
    }

    DiscrepancyDetailsUi(
        loCode,
        number,
        {
            Attributes(attributes, context)
        },
        {
            ToolbarActions(actions, context)
        },
        { paddingValues ->
            AttachmentsUi(paddingValues) {
                // Each collected attachment item is drawn as a DetailFeatureAttachment in the
                // attachments area.
                items(attachmentItems) { item ->
                    DetailFeatureAttachment(item)
                }
            }
        }
    )
}
