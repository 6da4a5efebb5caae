/*
 * Builds the defect creation screen. It reads the shift type from input, flags and limits from the
 * start context, and the lamp and comment screen state. It prefills the lamp count and adds a day
 * or night map layer. It then passes slots for the attributes, actions, toolbar and attachments,
 * plus the lamp and comment values and their setters, to DefectCreateUi.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import com.belvirel.oek.sg.inspector.geo.MapGeorangeRecalculate
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.value
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.map.Maps
import group.infotech.mp.map._Component
import group.infotech.mp.map.addMapLayers
import kotlinx.coroutines.delay

@Composable
fun Screens.DefectCreate() {
    MapGeorangeRecalculate()
    val shiftType: String? by input
    val context = start()
    val lamps by screenState<Any?>()
    val comment by screenState<String?>()
    val inputLamps by context.boolean
    val maxLamps: Long? by context
    val inputAttachments by context.boolean
    val attributes by element()
    val actions by actions()
    val toolbarActions by actions()
    val createPhotoDelegate = function()
    val deletePhotoDelegate = function()
    val attachments by element()
    val attachmentItems = collectListItems(attachments)
    // Prefill the lamp count with the maximum once it is known
    LaunchedEffect(maxLamps, inputLamps) {
        if (inputLamps) {
            if (maxLamps != null) {
                delay(100)
                lamps.value = maxLamps
            }
        }
    }
    // The map layer depends on the shift type
    val geoElement = run {
        val DayLoGeo by element()
        val NightLoGeo by element()
        // Only the exact string "night" selects NightLoGeo, and null or any other value falls back
        // to DayLoGeo.
        if (shiftType == "night") NightLoGeo else DayLoGeo
    }
    val androidContext = LocalContext.current
    // The lookup is remembered, so it runs once while this composable stays in composition, and
    // the !! throws if no _Component service is returned.
    val maps: Maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
    // This runs on every recomposition with whichever layer element was just selected.
    maps.addMapLayers(geoElement)
    // Lamps and comment are each passed as the current value plus a reference to the state's value
    // property, so the UI can write edits back.
    DefectCreateUi(
        { Attributes(attributes, context) },
        { ActionFab(actions, context) },
        { ToolbarActions(toolbarActions, context) },
        { paddingValues ->
            AttachmentsUi(
                paddingValues,
                remember(attachmentItems, deletePhotoDelegate, createPhotoDelegate) {
                    // The object is rebuilt only when the attachment items or either photo
                    // delegate changes, so other recompositions reuse the same instance.
                    DefectCreateDefectCreateClosure7x1x1(attachmentItems, deletePhotoDelegate, createPhotoDelegate)
                },
            )
        },
        inputAttachments,
        lamps.value,
        lamps::value,
        maxLamps,
        inputLamps,
        comment.value,
        comment::value,
    )
}
