/*
 * Builds the defect-editing screen. It reads the shift type and defect number from the screen
 * input and binds screen state for the comment and lamps, then hands each value to DefectUpdateUi
 * together with a setter reference. Element and action delegates fill the title, floating action,
 * toolbar and attachment slots, and each slot renders its own composable. Before rendering, it
 * registers the map layers of the element chosen by shift with the maps service taken from the
 * Android context.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.collectListItems
import group.infotech.mp.config.screen.element
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.screenState
import group.infotech.mp.config.screen.start
import group.infotech.mp.config.screen.value
import group.infotech.mp.config.screen.actions.ActionFab
import group.infotech.mp.config.screen.actions.ToolbarActions
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.map.addMapLayers
import group.infotech.mp.map._Component

@Composable
fun Screens.DefectUpdate() {
    val shiftType: String by input
    val defectNumber: Long by input
    val context = start()
    val comment by screenState<String>()
    val lamps by screenState<Any?>()
    val inputLamps by context.boolean
    val maxLamps: Long? by context
    val attributes by element()
    val actions by actions()
    val toolbarActions by actions()
    val createPhotoDelegate = function()
    val deletePhotoDelegate = function()
    val attachments by element()
    val attachmentsList = collectListItems(attachments)
    // Night shifts use their own map layers
    val mapElement = run {
        val DayLoGeo by element()
        val NightLoGeo by element()
        // Only the exact string "night" selects NightLoGeo. "Night", "day" or any other value
        // falls back to DayLoGeo.
        if (shiftType == "night") NightLoGeo else DayLoGeo
    }
    val androidContext = LocalContext.current
    // remember limits the service lookup to the first composition. The !! throws if the context
    // does not provide the component.
    val mapsService = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
    // This call is not remembered, so it runs again on every recomposition.
    mapsService.addMapLayers(mapElement)
    DefectUpdateUi(
        titleId = defectNumber,
        showLamps = inputLamps,
        lamps = lamps.value,
        onLampsChanged = lamps::value,
        lampsCount = maxLamps,
        comment = comment.value,
        onCommentChanged = comment::value,
        title = @Composable { Attributes(attributes, context) },
        extraContent = @Composable { ActionFab(actions, context) },
        attachments = @Composable { padding ->
            AttachmentsUi(
                content = remember(attachmentsList, deletePhotoDelegate, createPhotoDelegate) {
                    // Keyed on the list and both delegates, the content object is rebuilt only
                    // when one of them changes. This gives AttachmentsUi a stable instance across
                    // recompositions.
                    DefectUpdateDefectUpdateClosure5x1x1(attachmentsList, deletePhotoDelegate, createPhotoDelegate)
                },
                paddingValues = padding
            )
        },
        action = @Composable { ToolbarActions(toolbarActions, context) }
    )
}
