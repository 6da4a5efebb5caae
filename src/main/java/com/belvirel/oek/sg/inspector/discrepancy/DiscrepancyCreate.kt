/*
 * Builds the discrepancy creation screen: it reads the shift type and LO code inputs, keeps the
 * typed description in screen state, and adds map layers before rendering DiscrepancyCreateUi. The
 * base DiscrepancyCreateGeo layer is always added, then exactly one more layer chosen by whether
 * loCode is set and whether the shift is night. Photo add and delete functions and the attachment
 * list reach the UI through a remembered closure.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.value
import group.infotech.mp.context.getValue
import group.infotech.mp.map.addMapLayers
import group.infotech.mp.map._Component

@Composable
fun Screens.DiscrepancyCreate() {
    val shiftType: String? by input
    val loCode: Long? by input
    // Only its presence matters here: any non-null value marks the screen as mass creation.
    val loCodes: Any? by input
    val context = start()
    val description: MutableState<String> by screenState()
    val actions by actions()

    val discrepancyCreatePhoto = function()
    val deletePhoto = function()
    val attachments by element()
    val attachmentItems = collectListItems(attachments)

    val DiscrepancyCreateGeo by element()
    val androidContext = LocalContext.current
    // remember keeps the maps object across recompositions; the !! throws if the system service
    // lookup returns null.
    val maps = remember {
        androidContext.getSystemService(_Component::class.java)!!
            .maps
    }
    maps.addMapLayers(DiscrepancyCreateGeo)
    // The extra layer depends on whether a LO code was given and on the shift type
    if (loCode != null) {
        val DayLoGeo by element()
        val NightLoGeo by element()
        // For example, shiftType "night" with loCode 42 picks NightLoGeo, while a null shiftType
        // picks DayLoGeo, since only the exact string "night" matches.
        val lo = if (shiftType == "night")
            NightLoGeo
        else
            DayLoGeo
        val loContext = LocalContext.current
        val loMaps = remember {
            loContext.getSystemService(_Component::class.java)!!
                .maps
        }
        loMaps.addMapLayers(lo)
    } else {
        val NightStreetGeo by element()
        val DayStreetGeo by element()
        // With no loCode, street layers are used instead; a null or non-"night" shiftType yields
        // DayStreetGeo.
        val lo = if (shiftType == "night")
            NightStreetGeo
        else
            DayStreetGeo
        val loContext = LocalContext.current
        val loMaps = remember {
            loContext.getSystemService(_Component::class.java)!!
                .maps
        }

        loMaps.addMapLayers(lo)
    }
    DiscrepancyCreateUi(
        inspectedId = loCode,
        isMassCreation = loCodes != null,
        buttonState = {
            ActionFab(
                actions,
                context
            )
        },
        attachments = { paddingValues ->
            AttachmentsUi(
                paddingValues,
                remember(attachmentItems, deletePhoto, discrepancyCreatePhoto) {
                    // Keyed on the three values, so the closure is rebuilt only when the item list
                    // or either photo function changes.
                    DiscrepancyCreateDiscrepancyCreateClosure3x1x1(
                        attachmentItems,
                        deletePhoto,
                        discrepancyCreatePhoto
                    )
                }
            )
        },
        name = description.value,
        onNameChange = { description.value = it },
    )
}
